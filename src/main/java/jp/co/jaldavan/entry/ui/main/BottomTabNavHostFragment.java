/*
 * Makes the bottom tab navigation host use BottomTabFragmentNavigator instead of the stock
 * fragment navigator, building it from this host's context, child fragment manager and id.
 */
package jp.co.jaldavan.entry.ui.main;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import app.entry.core.common.ui.main.BottomTabFragmentNavigator;

/**
 * NavHostFragment for bottom tab.
 */
@Keep
public final class BottomTabNavHostFragment extends NavHostFragment {
    @Override
    public Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
        // requireContext throws IllegalStateException when the host is detached, so this works
        // only once the fragment is attached.
        Context context = requireContext();
        FragmentManager childFragmentManager = getChildFragmentManager();
        int id = getId();
        return new BottomTabFragmentNavigator(context, childFragmentManager, id);
    }
}
