package jp.co.jaldavan.entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import jp.co.jaldavan.entry.ui.main.PushTransitionViewModel
import jp.co.jaldavan.entry.ui.main.store.StoreViewModel
import jp.co.jaldavan.entry.ui.main.store.productdetail.pager.ProductDetailPagerViewModel
import launcher.ScopeLauncherImpl
import jp.co.jaldavan.entry.ui.main.store.shelf.StoreShelfDetailViewModel
import paging.PagingController
import jp.co.jaldavan.entry.ui.main.store.pickup.detail.StorePickupDetailViewModel
import jp.co.jaldavan.entry.ui.main.store.search.SearchViewModel
import coroutine.CoroutineContextProvider
import jp.co.jaldavan.entry.ui.bootsequence.BootActivityViewModel
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel

/** Builds each view model from the app's graph; each gets a scope of its own. */
class AppViewModelFactory(private val app: EntryApplication) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = with(app) {
        when (modelClass) {
            BootActivityViewModel::class.java -> BootActivityViewModel(
                CoroutineContextProvider(), bootStateChecker, errorController, dispatcherHolder, favRepository,
                nasLoginEventBus, useOfDataStorage, analyticsWrapper, crashlyticsWrapper, firstAgreedStorage,
                marketingCloudRepository
            )
            MainActivityViewModel::class.java -> MainActivityViewModel()
            PushTransitionViewModel::class.java -> PushTransitionViewModel(transitionRequestHolder, CoroutineContextProvider())
            StoreViewModel::class.java -> StoreViewModel(
                CoroutineContextProvider(), nasLoginEventBus, storeRepository, storeCache, salesBalloonRepository,
                nasRepository, dispatcherHolder, appPropertiesStorage, errorController, analyticsWrapper
            )
            ProductDetailPagerViewModel::class.java -> ProductDetailPagerViewModel(
                storeShelfRepository, storeCache, appDispatchers, extras.createSavedStateHandle(), ScopeLauncherImpl()
            )
            StoreShelfDetailViewModel::class.java -> StoreShelfDetailViewModel(
                analyticsWrapper, storeShelfRepository, storeCache, PagingController(), extras.createSavedStateHandle(), ScopeLauncherImpl()
            )
            SearchViewModel::class.java -> SearchViewModel(
                CoroutineContextProvider(), appConfig, searchRepository, dispatcherHolder, analyticsWrapper
            )
            StorePickupDetailViewModel::class.java -> StorePickupDetailViewModel(
                ScopeLauncherImpl(), shelfLoader, PagingController(), analyticsWrapper
            )
            else -> throw IllegalArgumentException("No view model $modelClass in the graph")
        } as T
    }
}
