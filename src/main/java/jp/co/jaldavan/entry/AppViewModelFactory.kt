package jp.co.jaldavan.entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import jp.co.jaldavan.entry.ui.main.PushTransitionViewModel
import jp.co.jaldavan.entry.ui.main.store.StoreViewModel
import jp.co.jaldavan.entry.ui.main.store.productdetail.pager.ProductDetailPagerViewModel
import launcher.ScopeLauncherImpl
import coroutine.CoroutineContextProvider
import jp.co.jaldavan.entry.ui.bootsequence.BootActivityViewModel
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel
import jp.co.jaldavan.entry.ui.common.fav.FavViewModel
import jp.co.jaldavan.entry.ui.softinfo.SoftInfoStateMachine
import jp.co.jaldavan.entry.ui.softinfo.SoftInfoViewModel
import jp.co.jaldavan.entry.ui.softinfo.news.SoftInfoNewsListViewModel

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
            SoftInfoViewModel::class.java -> SoftInfoViewModel(
                softInfoRepository, SoftInfoStateMachine.Factory(), analyticsWrapper, CoroutineContextProvider()
            )
            SoftInfoNewsListViewModel::class.java -> SoftInfoNewsListViewModel(CoroutineContextProvider(), newsRepository, analyticsWrapper)
            FavViewModel::class.java -> FavViewModel(
                CoroutineContextProvider(), favRepository, nasRepository, dispatcherHolder, vibratorWrapper,
                vibratorSettingStorage, analyticsWrapper, sharedNewsTabRefreshInfoRepository
            )
            else -> throw IllegalArgumentException("No view model $modelClass in the graph")
        } as T
    }
}
