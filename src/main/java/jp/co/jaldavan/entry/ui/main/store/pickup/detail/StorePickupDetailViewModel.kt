/*
 * Drives a paged shelf of pickup products. loadData fetches page 1, as a full load or a swipe
 * refresh, and loadNextPage fetches the page after the last one shown. Both hand their results to
 * onShelfLoaded, which merges the products and chooses Done or ReachedEnd. The state LiveData
 * links the two paths: loadNextPage acts only from Done or AdditionalLoadingError, and failed
 * loads become Error or AdditionalLoadingError. Scroll and page changes go straight to the
 * paginator.
 */
package jp.co.jaldavan.entry.ui.main.store.pickup.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import paging.PagingController
import paging.PagingHandler
import jp.co.jaldavan.entry.ui.main.store.productlist.model.PickupProduct
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupShelf
import analytics.AnalyticsWrapper
import launcher.CoroutineLauncher
import launcher.ScopeLauncherImpl
import sg.ShelfLoader
import sg.ShelfRepository
import event.EventChannel
import event.ViewEvent
import fab.ShelfFab

class StorePickupDetailViewModel(
    delegate: ScopeLauncherImpl,
    shelfLoader: ShelfLoader,
    private val paginator: PagingController,
    private val analyticsWrapper: AnalyticsWrapper,
) : ViewModel(), CoroutineLauncher by delegate, PagingHandler {

    sealed class State {
        object Initial : State()
        object Loading : State()
        object Refreshing : State()
        data class Done(val pickupShelf: StorePickupShelf, val currentPage: Int) : State()
        object Error : State()
        data class ReachedEnd(val pickupShelf: StorePickupShelf) : State()
        data class AdditionalLoading(val previousData: StorePickupShelf) : State()
        data class AdditionalLoadingError(val previousData: StorePickupShelf, val currentPage: Int) :
            State()
    }

    sealed class Event : ViewEvent {
        data class OpenWeb(val url: String) : Event()
        object Close : Event()
    }

    private val shelfRepository: ShelfRepository = shelfLoader

    val events = EventChannel<Event>(viewModelScope)
    val state = MutableLiveData<State>(State.Initial)

    val pagingState: LiveData<PagingHandler.PageState> =
        paginator.pageState.asLiveData(viewModelScope)

    private val isLoading = MutableLiveData(false)

    private val loadedProducts = ArrayList<PickupProduct>()

    /**
     * This is true only in the Refreshing state, so any later state turns the refresh indicator
     * off.
     */
    val isRefreshing = state.map { it is State.Refreshing }

    fun loadData(id: String, isSwipeToRefresh: Boolean) {
        val stateDelay: Long

        if (isSwipeToRefresh) {
            state.value = State.Refreshing
            stateDelay = 0
        } else {
            state.value = State.Loading
            // This value goes to launchWithLoading together with isLoading; a swipe refresh passes
            // 0 instead.
            stateDelay = 1000
        }

        viewModelScope.launchWithLoading(isLoading, stateDelay) {
            // Loading page 1 makes onShelfLoaded clear the products of any earlier load.
            val shelf = (shelfRepository as ShelfLoader).loadShelf(1, id)
            onShelfLoaded(shelf, 1)
        }.invokeOnCompletion {
            // Any non-null cause, a cancellation included, ends in Error with no shelf data.
            if (it != null) {
                state.value = State.Error
            }
        }
    }

    fun onShelfLoaded(data: StorePickupShelf, page: Int) {
        // Products are appended to loadedProducts, so the shelf holds every page loaded so far.
        // For example, 20 items and then 20 more gives 40. A null list adds nothing.
        // Page 1 starts the list again (a first load or a refresh).
        if (page == 1) loadedProducts.clear()
        data.productList?.let { loadedProducts.addAll(it) }
        // The copy keeps the list in this state from changing when later pages are appended to
        // loadedProducts.
        val pickupShelf = StorePickupShelf(
            data.id,
            data.thumbnailUrl,
            data.title,
            data.listPageUrl,
            ArrayList(loadedProducts),
            data.hasNextPage
        )

        // Only Done keeps the page number, which loadNextPage needs for its next request;
        // ReachedEnd blocks further loads.
        state.value = if (data.hasNextPage) {
            State.Done(pickupShelf, page)
        } else {
            State.ReachedEnd(pickupShelf)
        }
    }

    override fun resetScrollOffset() {
        paginator.scrollOffset = 0f
    }

    override fun onPageChanged(page: Int) {
        paginator.onPageChanged(page)
    }

    /** Whether the store-link button shows: the list hides it while scrolling down. */
    val fabState = MutableLiveData(ShelfFab.ShelfFabState.SHOW)

    /** Shows [page] of a collection that is already at hand. */
    fun loadPage(data: StorePickupShelf, page: Int) = onShelfLoaded(data, page)

    /** Loads the page after the last one shown; a failure keeps the products shown. */
    fun loadNextPage(id: String) {
        // Every other state returns here. A call during AdditionalLoading is therefore ignored, so
        // the same page is not fetched twice.
        val (shown, page) = when (val current = state.value) {
            is State.Done -> current.pickupShelf to current.currentPage
            is State.AdditionalLoadingError -> current.previousData to current.currentPage
            else -> return
        }
        state.value = State.AdditionalLoading(shown)
        viewModelScope.launch {
            // From Done at page 2, this requests and records page 3.
            onShelfLoaded((shelfRepository as ShelfLoader).loadShelf(page + 1, id), page + 1)
        }.invokeOnCompletion {
            // The state keeps the old page, so a retry after page 3 fails asks for page 3 again.
            if (it != null) state.value = State.AdditionalLoadingError(shown, page)
        }
    }
}
