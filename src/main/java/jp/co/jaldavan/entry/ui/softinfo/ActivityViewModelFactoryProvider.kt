/*
 * Each call returns the default view-model factory of the fragment's host activity; calling it
 * before the fragment is attached throws.
 */
package jp.co.jaldavan.entry.ui.softinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val f: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        f.requireActivity().defaultViewModelProviderFactory
}
