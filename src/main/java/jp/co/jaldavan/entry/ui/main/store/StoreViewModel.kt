/*
 * Holds the store top screen's state: it loads the store content through the repository, tracks
 * load progress as a LoadState, and turns taps into one-off events on mainEventChannel for the
 * screen to act on. loadStore first moves the state and then launches the fetch. onStoreFetched
 * fills the telop map and storeContent, and onLoadCompleted settles the state from the outcome.
 * Shelf and product taps save the shelf to StoreCache before they send their event. Sales balloon
 * data is mirrored from local storage as a StateFlow and is refreshed only while logged in.
 */
package jp.co.jaldavan.entry.ui.main.store

import analytics.AnalyticsWrapper
import app.shared.core.base.ui.main.store.ChildRecyclerViewStateHolder
import clickguard.ClickGuard
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutine.CoroutineContextProvider
import dispatcher.DispatcherHolder
import errorhandling.ErrorController
import event.EventChannel
import event.ViewEvent
import nas.NasLoginEventBus
import jp.co.jaldavan.entry.repository.store.StoreCache
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupShelf
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nas.NasRepository
import repository.SalesBalloonLocalStorage
import repository.SalesBalloonRepository
import repository.StoreRepository
import repository.StoreContent
import repository.StoreRepositoryImpl
import state.RefreshState
import storage.AppPropertiesStorage
import util.launchWithLoading

class StoreViewModel(
    mainScope: CoroutineContextProvider,
    nasLoginEventBus: NasLoginEventBus,
    storeRepository: StoreRepositoryImpl,
    private val storeCache: StoreCache,
    private val salesBalloonRepository: SalesBalloonRepository,
    private val nasRepository: NasRepository,
    private val dispatcherHolder: DispatcherHolder,
    private val appPropertiesStorage: AppPropertiesStorage,
    private val errorController: ErrorController,
    private val analyticsWrapper: AnalyticsWrapper,
) : ViewModel(), CoroutineScope {

    /**
     * The constructor takes the concrete implementation, but it is held as the StoreRepository
     * interface, so every fetch goes through the interface type.
     */
    private val storeRepository: StoreRepository = storeRepository

    private val scopeProvider = mainScope
    /**
     * Each read builds a new context from the provider plus a handler that passes uncaught
     * failures from launch on this scope to errorController.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeProvider.coroutineContext + CoroutineExceptionHandler { _, e -> errorController.report(e) }
    /**
     * Cancels whatever Job the provider's context holds, which stops coroutines started on this
     * scope. viewModelScope, used by salesBalloon, is cancelled separately by ViewModel.
     */
    override fun onCleared() {
        coroutineContext.cancel()
    }

    /**
     * INITIAL_STATE and DONE carry the same flags and differ only in how loadStore moves on from
     * them.
     */
    enum class LoadState(
        val showsFullScreenLoading: Boolean,
        val showsBlankPage: Boolean,
        val showsRefreshIndicator: Boolean,
    ) {
        // 初期状態
        INITIAL_STATE(
            showsFullScreenLoading = false,
            showsBlankPage = false,
            showsRefreshIndicator = false,
        ),
        // 初回受信中
        FIRST_LOADING(
            showsFullScreenLoading = true,
            showsBlankPage = false,
            showsRefreshIndicator = false,
        ),
        // 再読み込み中
        REFRESH_LOADING(
            showsFullScreenLoading = false,
            showsBlankPage = false,
            showsRefreshIndicator = true,
        ),
        // 読み込み完了
        DONE(
            showsFullScreenLoading = false,
            showsBlankPage = false,
            showsRefreshIndicator = false,
        ),
        // ブランクページ
        BLANK_PAGE(
            showsFullScreenLoading = false,
            showsBlankPage = true,
            showsRefreshIndicator = false,
        ),
        // 再読み込み中のブランクページ
        BLANK_REFRESH(
            showsFullScreenLoading = false,
            showsBlankPage = true,
            showsRefreshIndicator = true,
        ),
    }

    private val salesBalloonSetting =
        (salesBalloonRepository.localStorage as SalesBalloonLocalStorage).salesBalloonSetting

    /**
     * Each setting emission is mapped to its data. The seed is read at once, so collectors have a
     * value before the first emission. The upstream is kept for 5000 ms after the last collector
     * leaves.
     */
    val salesBalloon = salesBalloonSetting
        .map { it.value.data }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), salesBalloonSetting.value.value.data)

    private val customerInformationData = arrayListOf<StoreProduct>()
    private val showCaseData = arrayListOf<StoreProduct>()
    val mainEventChannel = EventChannel<Event>(this)
    /**
     * Keyed by shelf title and rebuilt on each fetch. If two shelves share a title, the later
     * one's products replace the earlier one's.
     */
    private val telopMap = linkedMapOf<String, List<StoreProduct>>()
    val isLoading = MutableLiveData(false)
    val loadState = MutableLiveData(LoadState.INITIAL_STATE)

    val loginStatusEventObserver = nasLoginEventBus.loginStatus

    val isLoggedIn: LiveData<Boolean> = nasRepository.observeLoggedIn()

    /**
     * 読み込み終了時に状態を更新します。
     */
    private fun onLoadCompleted(throwable: Throwable?) {
        // A successful fetch ends in DONE from any loading state.
        if (throwable == null) {
            loadState.value = LoadState.DONE
            return
        }
        // On failure, a refresh from DONE goes back to DONE and keeps the old content. A first
        // load or a blank-page refresh ends on the blank page and sets refreshState, so the screen
        // retries later. Any other state is left as it is.
        when (loadState.value) {
            LoadState.REFRESH_LOADING -> loadState.value = LoadState.DONE
            LoadState.FIRST_LOADING, LoadState.BLANK_REFRESH -> {
                customerInformationData.clear()
                loadState.value = LoadState.BLANK_PAGE
                refreshState.value = RefreshState(true)
            }
            else -> return
        }
    }

    /**
     * 現在の状態に応じて読み込みを開始します。
     */
    fun loadStore(isRefresh: Boolean = false, delayMillis: Long = 0L) {
        // A call made while a load is running falls to the else branch and is ignored. For
        // example, DONE becomes REFRESH_LOADING. BLANK_PAGE becomes BLANK_REFRESH when isRefresh
        // is true, which keeps the blank page with a refresh indicator, and FIRST_LOADING
        // otherwise, which shows full-screen loading.
        when (loadState.value) {
            LoadState.INITIAL_STATE -> loadState.value = LoadState.FIRST_LOADING
            LoadState.DONE -> loadState.value = LoadState.REFRESH_LOADING
            LoadState.BLANK_PAGE -> loadState.value =
                if (isRefresh) LoadState.BLANK_REFRESH else LoadState.FIRST_LOADING
            else -> return
        }
        // Only the first load goes through launchWithLoading with isLoading and delayMillis.
        // Refreshes use a plain launch, so they show just the refresh indicator. The completion
        // handler also runs on failure or cancellation and passes the throwable on.
        when (loadState.value) {
            LoadState.FIRST_LOADING -> launchWithLoading(isLoading, delayMillis) {
                onStoreFetched(storeRepository.fetchStore())
            }.invokeOnCompletion { onLoadCompleted(it) }
            LoadState.REFRESH_LOADING, LoadState.BLANK_REFRESH -> launch {
                onStoreFetched(storeRepository.fetchStore())
            }.invokeOnCompletion { onLoadCompleted(it) }
            else -> {}
        }
    }

    /**
     * ストアTelopデータ
     */
    fun getTelopData(key: String): List<StoreProduct> {
        // An unknown title gives an empty list, not null.
        return telopMap[key] ?: emptyList()
    }

    /**
     * データ更新を行います。
     */
    fun refreshSalesBalloon() {
        // While logged out nothing is launched. While logged in, the refresh runs on the holder's
        // dispatcher.
        if (nasRepository.isLoggedIn()) {
            launch(dispatcherHolder.dispatcher) {
                salesBalloonRepository.refresh()
            }
        }
    }

    fun showShelfDetail(shelfInfo: StoreShelfInfo) {
        // Pairs the shelf with the telop products stored under its title, caches the pair under
        // the Store key, and only then sends the event.
        val storeShelfData =
            StoreShelfData(shelfInfo, getTelopData(shelfInfo.title))
        storeCache.saveShelfData(StoreCache.CacheKey.Store, storeShelfData, 1)
        mainEventChannel.value = Event.OpenShelfDetail(storeShelfData)
    }

    /** The store top's content, as last loaded. */
    val storeContent = MutableLiveData<StoreContent>()

    /** Set when the first load failed, so that the screen loads again when it comes back. */
    val refreshState = MutableLiveData(RefreshState(false))

    /** One tap at a time on login and web links: the screen releases it once it has handled the tap. */
    val clickGuard = ClickGuard()

    /** Each shelf's horizontal scroll position, kept while the store top's view is gone. */
    val childRecyclerViewStateHolder = ChildRecyclerViewStateHolder()

    /**
     * Clears the retry flag before loading. isRefresh stays false, so from BLANK_PAGE this becomes
     * a FIRST_LOADING with full-screen loading.
     */
    fun refresh() {
        refreshState.value = RefreshState(false)
        loadStore()
    }

    private fun onStoreFetched(content: StoreContent) {
        // Cleared first so that shelves dropped since the last fetch leave no stale telops behind.
        telopMap.clear()
        content.shelves.forEach { telopMap[it.shelfInfo.title] = it.productList }
        storeContent.value = content
    }

    fun onLoginClick() {
        // If the guard is already held, the tap is dropped until the screen releases the guard.
        if (clickGuard.acquire()) mainEventChannel.value = Event.Refresh
    }

    fun onSearchClick() {
        mainEventChannel.value = Event.Back
    }

    fun onWebLinkClick(url: String) {
        if (clickGuard.acquire()) mainEventChannel.value = Event.OpenWeb(url)
    }

    fun onPickupClick(pickupShelf: StorePickupShelf) {
        mainEventChannel.value = Event.OpenPickupDetail(pickupShelf)
    }

    /** A product with detail opens in the product pager, which pages through its cached shelf; any other opens its store page. */
    fun onProductClick(product: StoreProduct, shelfData: StoreShelfData) {
        // Products with detail cache their own shelf before the pager opens. The rest go through
        // onWebLinkClick, so they share the click guard with login and web links.
        if (product.hasDetail()) {
            storeCache.saveShelfData(StoreCache.CacheKey.Store, shelfData, 1)
            mainEventChannel.value = Event.OpenProductDetail(product.id, shelfData.shelfInfo.shelfId)
        } else {
            onWebLinkClick(product.storeUrl)
        }
    }

    /**
     * One-off screen events sent through mainEventChannel. The data classes carry what the screen
     * needs to open each destination.
     */
    sealed class Event : ViewEvent {
        object Close : Event()

        object Refresh : Event()

        object Back : Event()

        data class OpenWeb(
            val url: String,
        ) : Event()

        data class OpenPickupDetail(
            val pickupShelfData: StorePickupShelf,
        ) : Event()

        data class OpenShelfDetail(
            val storeShelfData: StoreShelfData,
        ) : Event()

        data class OpenProductDetail(
            val selectedId: String,
            val shelfId: String,
        ) : Event()
    }
}
