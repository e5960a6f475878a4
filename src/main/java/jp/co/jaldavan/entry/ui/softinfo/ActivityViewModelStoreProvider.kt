/*
 * Each call returns the view-model store of the fragment's host activity, so the view models it
 * holds are shared at activity scope.
 */
package jp.co.jaldavan.entry.ui.softinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val f: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = f.requireActivity().viewModelStore
}
