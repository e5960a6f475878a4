/*
 * Shows one store shelf's products in a grid driven by StoreShelfDetailViewModel. Each
 * ShelfDataState builds a new StoreShelfDetailListController and swaps it into the list while
 * keeping the scroll. Scrolling to the end asks for the next page only in a Done state. Effects
 * open the product pager as a child dialog or a web page. After either one the selection is
 * cleared.
 */
package jp.co.jaldavan.entry.ui.main.store.shelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.repository.store.StoreCache
import jp.co.jaldavan.entry.ui.main.store.productdetail.pager.ProductDetailPagerFragment
import scroll.LoadMoreScrollListener
import web.WebOpener

/** All products of one shelf, ranked or square cards, loaded by the shelf's id when the store top has not cached it. */
class StoreShelfDetailFragment : BaseFragment() {
    /**
     * A lateinit property, first read when an OpenWeb effect arrives, so it must be set by then.
     */
    lateinit var webOpener: WebOpener

    val viewModel: StoreShelfDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.store_shelf_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<EpoxyRecyclerView>(R.id.shelf_detail_list)
        val title = view.requireViewById<TextView>(R.id.shelf_detail_title)
        // The column count is a resource, so it can differ between configurations. The same value
        // goes to the controller below so that its span sizes match the grid.
        list.layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.shelf_list_grid))
        viewModel.resetScrollOffset()
        viewModel.shelfStateLiveData.observe(viewLifecycleOwner) { state ->
            // Nothing cached for this shelf (opened from a push): load its first page.
            if (state == StoreShelfDetailViewModel.ShelfLoadState.InitialState) viewModel.loadData(false)
            if (state is StoreShelfDetailViewModel.ShelfLoadState.ShelfDataState) {
                val shelfData = state.getShelfData()
                title.text = shelfData.shelfInfo.title
                val controller = StoreShelfDetailListController(shelfData, viewModel)
                // The span count is set before the controller's spanSizeLookup is handed to the
                // grid.
                controller.spanCount = resources.getInteger(R.integer.shelf_list_grid)
                (list.layoutManager as GridLayoutManager).spanSizeLookup = controller.spanSizeLookup
                // A new page keeps the list where it was scrolled to.
                val position = list.layoutManager?.onSaveInstanceState()
                list.setController(controller)
                controller.requestModelBuild()
                list.layoutManager?.onRestoreInstanceState(position)
            }
        }
        // Scrolling to the end loads the next page, while the shown page has one after it.
        list.addOnScrollListener(object : LoadMoreScrollListener(list.layoutManager as GridLayoutManager, 1, true) {
            override fun onLoadMore() {
                // Any state other than Done ignores the scroll. In a Done state on page 2 with
                // hasNextPage true, page 3 is asked for.
                val state = viewModel.shelfStateLiveData.value as? StoreShelfDetailViewModel.ShelfLoadState.Done ?: return
                if (state.storeShelfData.shelfInfo.hasNextPage) viewModel.onPageChanged(state.currentPage + 1)
            }
        })
        // The pager is opened with StoreCache.CacheKey.Store and the product and shelf ids carried
        // by the effect.
        viewModel.events.observeEvent(viewLifecycleOwner) { effect ->
            when (effect) {
                is StoreShelfDetailViewModel.ShelfEffect.OpenProductDetail -> ProductDetailPagerFragment
                    .newInstance(StoreCache.CacheKey.Store, effect.selectedId, effect.shelfId)
                    .show(childFragmentManager, "ProductDetailPagerFragment")
                is StoreShelfDetailViewModel.ShelfEffect.OpenWeb -> webOpener.open(effect.url, null)
                else -> return@observeEvent
            }
            // Only the two handled effects reach this line; any other effect returns early and
            // leaves the selection as it is.
            viewModel.clearSelection()
        }
    }
}
