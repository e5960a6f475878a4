/*
 * Builds the pager's state from a cached product shelf. The cache stream supplies the product list
 * and whether another page exists. loadMore pushes temporary loading or error states into
 * loadState. Both streams are merged into uiState, so the most recent emission from either one
 * wins. A successful fetch is written to the cache, and the cache's next emission replaces the
 * loading state.
 */
package jp.co.jaldavan.entry.ui.main.store.productdetail.pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatcher.AppDispatchers
import event.EventChannel
import event.ViewEvent
import javax.inject.Inject
import jp.co.jaldavan.entry.repository.store.StoreCache
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import launcher.ScopeLauncherImpl
import navargs.ProductDetailPagerFragmentArgs
import storeshelf.StoreShelfRepository

class ProductDetailPagerViewModel @Inject constructor(
    private val repository: StoreShelfRepository,
    private val storeCache: StoreCache,
    private val config: AppDispatchers,
    savedStateHandle: SavedStateHandle,
    scope: ScopeLauncherImpl,
) : ViewModel(), CoroutineLauncher by scope {

    sealed interface PagerState {
        val storeProducts: List<StoreProduct>

        /**
         * Idle and Error are the only Settled states, so loading more is allowed at rest and as a
         * retry after a failure, but never while loading or at the end.
         */
        data class Idle(override val storeProducts: List<StoreProduct>) : Settled
        data class ReachedEnd(override val storeProducts: List<StoreProduct>) : PagerState
        data class AdditionalLoading(override val storeProducts: List<StoreProduct>) : PagerState
        data class Error(override val storeProducts: List<StoreProduct>) : Settled

        // States from which the next page may be requested
        sealed interface Settled : PagerState
    }

    sealed interface Event : ViewEvent {
        object Singleton : Event
    }

    /**
     * The same key is used both to observe the shelf and to save fetched pages back to it.
     */
    private val cacheKey = ProductDetailPagerFragmentArgs.fromSavedStateHandle(savedStateHandle).cacheKey

    private val events = EventChannel<Event>(viewModelScope)

    val currentPosition = MutableLiveData<Int>()
    private val shelfCache =
        storeCache.observeProducts(cacheKey)

    /**
     * Stays null until the first loadMore call, and filterNotNull keeps that null out of uiState.
     */
    private val loadState = MutableStateFlow<PagerState?>(null)
    val uiState: StateFlow<PagerState> = merge(
        loadState.filterNotNull(),
        shelfCache.map { storeShelfCache ->
            if (storeShelfCache.data.shelfInfo.hasNextPage) {
                // hasNextPage picks the state: false gives ReachedEnd, which then blocks loadMore.
                PagerState.Idle(storeShelfCache.data.productList)
            } else {
                PagerState.ReachedEnd(storeShelfCache.data.productList)
            }
        }
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = shelfCache.value.let { shelfCache ->
                if (shelfCache.data.shelfInfo.hasNextPage) {
                    // Computed synchronously from the current cache so uiState has a value before
                    // anyone collects it.
                    PagerState.Idle(shelfCache.data.productList)
                } else {
                    PagerState.ReachedEnd(shelfCache.data.productList)
                }
            }
        )

    fun loadMore(isOrderGroups: Boolean) {
        val currentState = uiState.value
        // Returns early while a load is running or after the end has been reached.
        if (currentState !is PagerState.Settled) return

        loadState.value = PagerState.AdditionalLoading(currentState.storeProducts)

        // The snapshot fixes the page to request: if the cache holds page 2, page 3 is fetched.
        val currentCache = shelfCache.value
        viewModelScope.launch(context = if (isOrderGroups) config.io else config.default) {
            repository.fetchShelf(
                page = currentCache.page + 1,
                contentId = currentCache.data.shelfInfo.shelfId,
            ).let { shelf ->
                storeCache.saveProducts(cacheKey, shelf.productList, shelf.shelfInfo.hasNextPage)
            }
        }.invokeOnCompletion {
            // A non-null cause means the fetch or save failed or was cancelled. The products
            // captured when the load started stay visible.
            if (it != null) {
                loadState.value = PagerState.Error(currentState.storeProducts)
            }
        }
    }
}
