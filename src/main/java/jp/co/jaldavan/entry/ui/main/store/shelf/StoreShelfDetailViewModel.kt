/*
 * Shows one store shelf, identified by a saved-state id, and loads its products page by page.
 * Loads write fetched data into the shared store cache, and the cache observer feeds it back as
 * shelf data, while load progress is posted separately to loadState. shelfState merges the two
 * streams. A progress event on a shelf already shown becomes an additional-loading or
 * additional-error state that keeps the shown data, and new cache data keeps the current state
 * kind. Product clicks are logged and turned into navigation events.
 */
package jp.co.jaldavan.entry.ui.main.store.shelf

import analytics.AnalyticsWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import launcher.CoroutineLauncher
import launcher.ScopeLauncherImpl
import event.EventChannel
import event.ViewEvent
import event.ViewEventHandler
import jp.co.jaldavan.entry.repository.store.StoreCache
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData
import kotlinx.coroutines.flow.map
import paging.PagingController
import paging.PagingHandler
import price.ProductPrice
import storeshelf.StoreShelfRepositoryImpl
import analyticsevent.AnalyticsEvent

class StoreShelfDetailViewModel(
    private val analyticsWrapper: AnalyticsWrapper,
    private val shelfRepository: StoreShelfRepositoryImpl,
    private val storeCache: StoreCache,
    private val pagingController: PagingController,
    savedStateHandle: SavedStateHandle,
    scopeLauncher: ScopeLauncherImpl,
) : ViewModel(), ViewEventHandler, CoroutineLauncher by scopeLauncher, PagingHandler {

    /**
     * Null when the key is missing; loadData and onPageChanged then return without loading.
     */
    private val shelfId: String? =
        if (savedStateHandle.contains("shelfIdToLoad")) savedStateHandle.get<String>("shelfIdToLoad") else null

    val events: EventChannel<ShelfEffect> = EventChannel(viewModelScope)
    private val isLoading = MutableLiveData(false)
    val uiState: LiveData<PagingHandler.PageState> = pagingController.pageState.asLiveData(viewModelScope)
    /**
     * Starts as null, which StoreShelfLoadingChecker ignores, so shelfState stays InitialState
     * until a load begins.
     */
    private val loadState = MutableLiveData<ShelfLoadState?>(null)

    private val shelfState = MediatorLiveData<ShelfLoadState>()

    init {
        // Cached shelf data of the shelf this screen shows
        val cachedShelfData: LiveData<StoreShelfData?> = storeCache.observe(StoreCache.CacheKey.Store)
            .map { cached -> (cached as? StoreShelfData)?.takeIf { it.shelfInfo.shelfId == shelfId } }
            .asLiveData(viewModelScope)

        // Set before the sources are added so both checkers see a non-null current state.
        shelfState.value = ShelfLoadState.InitialState
        val loadingChecker = StoreShelfLoadingChecker(shelfState)
        shelfState.addSource(loadState) {
            loadingChecker(it)
        }
        val dataChecker = StoreShelfDataChecker(shelfState)
        shelfState.addSource(cachedShelfData) {
            dataChecker(it)
        }
    }

    /**
     * Identity map that exposes shelfState as a read-only LiveData.
     */
    val shelfStateLiveData: LiveData<ShelfLoadState> = shelfState.map {
        it
    }

    /**
     * LoadingState and InitialState replace any shown data. IdleState and LoadError are folded
     * into the additional-loading states when data is shown.
     */
    sealed interface ShelfLoadState {
        object InitialState : ShelfLoadState
        object LoadingState : ShelfLoadState
        object LoadError : ShelfLoadState
        object IdleState : ShelfLoadState
        sealed interface ShelfDataState : ShelfLoadState {
            fun getShelfData(): StoreShelfData
        }
        data class Done(val storeShelfData: StoreShelfData, val currentPage: Int) : ShelfDataState {
            override fun getShelfData(): StoreShelfData = storeShelfData
        }
        data class ReachedEnd(val storeShelfData: StoreShelfData) : ShelfDataState {
            override fun getShelfData(): StoreShelfData = storeShelfData
        }
        data class AdditionalLoading(val storeShelfData: StoreShelfData) : ShelfDataState {
            override fun getShelfData(): StoreShelfData = storeShelfData
        }
        data class AdditionalLoadingError(val storeShelfData: StoreShelfData, val currentPage: Int) : ShelfDataState {
            override fun getShelfData(): StoreShelfData = storeShelfData
        }
    }

    private class StoreShelfDataChecker(
        val loadingState: MediatorLiveData<ShelfLoadState>,
    ) : Function1<StoreShelfData?, Unit> {
        override fun invoke(value: StoreShelfData?) {
            // Null means the cache holds no data for this shelf, and the state is left unchanged.
            val shelfData = value ?: return
            val loadState = loadingState.value
            // Keeps the state kind and page but swaps in the new data. Any non-data state becomes
            // Done on page 1, so LoadingState plus fresh data gives Done(data, 1).
            loadingState.value =
                loadState.let {
                    when (it) {
                        is ShelfLoadState.Done -> {
                            ShelfLoadState.Done(shelfData, it.currentPage)
                        }
                        is ShelfLoadState.ReachedEnd -> {
                            ShelfLoadState.ReachedEnd(shelfData)
                        }
                        is ShelfLoadState.AdditionalLoading -> {
                            ShelfLoadState.AdditionalLoading(shelfData)
                        }
                        is ShelfLoadState.AdditionalLoadingError -> {
                            ShelfLoadState.AdditionalLoadingError(shelfData, it.currentPage)
                        }
                        else -> ShelfLoadState.Done(shelfData, 1)
                    }
                }
        }
    }

    private class StoreShelfLoadingChecker(
        val loadingState: MediatorLiveData<ShelfLoadState>,
    ) : Function1<ShelfLoadState?, Unit> {
        /**
         * The last page known from a Done or AdditionalLoadingError state; starts at 1.
         */
        private var reachedPage = 1

        override fun invoke(loadState: ShelfLoadState?) {
            // If either value is null, the state is left unchanged.
            val currentState = loadingState.value ?: return
            val newState = loadState ?: return
            if (currentState is ShelfLoadState.ShelfDataState) {
                // Done and AdditionalLoadingError carry a page; the other data states keep the last page seen.
                when (currentState) {
                    is ShelfLoadState.Done -> reachedPage = currentState.currentPage
                    is ShelfLoadState.AdditionalLoadingError -> reachedPage = currentState.currentPage
                    else -> {}
                }
                val currentPage = reachedPage
                // Example: with Done(data, 3) shown, LoadError gives AdditionalLoadingError(data,
                // 3). A later IdleState gives AdditionalLoading(data), and another LoadError again
                // gives page 3, because AdditionalLoading does not change reachedPage. Other
                // states, such as LoadingState or Done, pass through as they are.
                loadingState.value =
                    newState.let {
                        when (it) {
                            ShelfLoadState.IdleState -> {
                                ShelfLoadState.AdditionalLoading(currentState.getShelfData())
                            }
                            ShelfLoadState.LoadError -> {
                                ShelfLoadState.AdditionalLoadingError(currentState.getShelfData(), currentPage)
                            }
                            else -> it
                        }
                    }
            } else {
                // Without shown data every state is taken as is, so IdleState or LoadError is
                // shown directly.
                loadingState.value = newState
            }
        }
    }

    sealed class ShelfEffect : ViewEvent {
        object ClearEffect : ShelfEffect()
        data class OpenProductDetail(val selectedId: String, val shelfId: String) : ShelfEffect()
        data class OpenWeb(val url: String) : ShelfEffect()
    }

    fun loadData(isRefresh: Boolean) {
        val shelfId = shelfId ?: return

        // A refresh posts LoadingState with a delay of 0. Otherwise IdleState is posted and 1000
        // ms is passed to launchWithLoading.
        val delayTime = if (isRefresh) {
            loadState.value = ShelfLoadState.LoadingState
            0L
        } else {
            loadState.value = ShelfLoadState.IdleState
            1000L
        }

        viewModelScope.launchWithLoading(isLoading, delayTime) {
            // Always fetches page 1 and stores it in the cache as page 1. The screen updates
            // through the cache observer, not from this result.
            val shelfData = shelfRepository.fetchShelf(1, shelfId)
            storeCache.update(StoreCache.CacheKey.Store, shelfData, 1)
        }.invokeOnCompletion {
            // Any non-null completion cause, cancellation included, posts LoadError.
            if (it != null) {
                loadState.value = ShelfLoadState.LoadError
            }
        }
    }

    override fun onViewShown() {}

    override fun resetScrollOffset() {
        pagingController.scrollOffset = 0.0f
    }

    override fun onPageChanged(page: Int) {
        // The paging controller is told the page before any check, so it tracks pages even when no
        // load follows.
        pagingController.onPageChanged(page)
        val shelfId = shelfId ?: return
        // No further page is fetched until shelf data is shown.
        val shown = (shelfState.value as? ShelfLoadState.ShelfDataState)?.getShelfData() ?: return

        // Idle becomes AdditionalLoading while the shelf is shown; the page's products are
        // appended to the cached shelf, which the cache observer shows.
        loadState.value = ShelfLoadState.IdleState
        viewModelScope.launchWithLoading(isLoading) {
            val shelfData = shelfRepository.fetchShelf(page, shelfId)
            storeCache.saveProducts(StoreCache.CacheKey.Store, shelfData.productList, shelfData.shelfInfo.hasNextPage)
            // Reread after saving in case the cache observer has already delivered the merged
            // shelf; falls back to the data seen at the start.
            val current = (shelfState.value as? ShelfLoadState.ShelfDataState)?.getShelfData() ?: shown
            // For example, page 2 with hasNextPage true gives Done(current, 2), which the loading
            // checker passes through because data is shown; false gives ReachedEnd(current).
            loadState.value =
                if (shelfData.shelfInfo.hasNextPage) ShelfLoadState.Done(current, page) else ShelfLoadState.ReachedEnd(current)
        }.invokeOnCompletion {
            if (it != null) {
                loadState.value = ShelfLoadState.LoadError
            }
        }
    }

    fun onProductClick(
        storeProduct: StoreProduct,
        storeShelfData: StoreShelfData,
        index: Int,
        productPrice: ProductPrice,
    ) {
        analyticsWrapper.send(
            AnalyticsEvent.StoreShelfProductClick(
                index,
                storeProduct.name,
                storeProduct.storeUrl,
                storeProduct.productId,
                storeShelfData.shelfInfo.shelfId,
                productPrice,
                storeProduct.hasDetail(),
            ),
        )

        // Products with detail emit OpenProductDetail with the product and shelf ids; all others
        // emit OpenWeb with their store URL.
        if (storeProduct.hasDetail()) {
            events.value =
                ShelfEffect.OpenProductDetail(
                    storeProduct.id,
                    storeShelfData.shelfInfo.shelfId,
                )
        } else {
            events.value =
                ShelfEffect.OpenWeb(storeProduct.storeUrl)
        }
    }

    override fun clearSelection() {
        events.value = ShelfEffect.ClearEffect
    }
}
