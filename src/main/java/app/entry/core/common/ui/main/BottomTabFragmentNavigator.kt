package app.entry.core.common.ui.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * The bottom tabs' fragment navigator, on the tab host's child fragment manager and container. A tab left
 * with its state saved keeps its back stack, which comes back when the tab is chosen again.
 */
@Navigator.Name("fragment")
class BottomTabFragmentNavigator(context: Context, fragmentManager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, fragmentManager, containerId)
