/*
 * Maps each load-state value from the store view model onto the store top's views, and hands the
 * loaded shelves to the list adapter once loading is done.
 */
package storeui

import android.view.View
import adapter.StoreListAdapter
import databinding.StoreFragmentBinding
import jp.co.jaldavan.entry.ui.main.store.StoreFragment
import jp.co.jaldavan.entry.ui.main.store.StoreViewModel

/** Shows the store top's load state: the full-screen loader, the blank page, the pull indicator, and the shelves once loaded. */
class LoadStateObserver(
    private val fragment: StoreFragment,
    private val binding: StoreFragmentBinding,
    private val adapter: StoreListAdapter,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Values that are not a LoadState, null included, are ignored.
        val state = value as? StoreViewModel.LoadState ?: return
        binding.fullScreenLoading.visibility = if (state.showsFullScreenLoading) View.VISIBLE else View.GONE
        binding.blankPage.visibility = if (state.showsBlankPage) View.VISIBLE else View.GONE
        binding.swipeRefreshLayout.isRefreshing = state.showsRefreshIndicator
        // INVISIBLE rather than GONE keeps the list's layout space behind the blank page.
        binding.storeList.visibility = if (state.showsBlankPage) View.INVISIBLE else View.VISIBLE
        if (state == StoreViewModel.LoadState.DONE) {
            // A DONE state with no content yet submits nothing.
            fragment.getStoreViewModel().storeContent.value?.let { adapter.submit(it) }
        }
    }
}
