package jp.co.jaldavan.entry.ui.main.store

import adapter.StoreListAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh on the store top: loads the store again, keeping the shelves shown until the new ones come. */
class StoreRefreshListener(private val adapter: StoreListAdapter, private val fragment: StoreFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Each pull starts a new load through the store fragment's view model.
        fragment.getStoreViewModel().loadStore(isRefresh = true)
    }
}
