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
import jp.co.jaldavan.entry.ui.main.mypage.MyPageChildViewModel
import jp.co.jaldavan.entry.ui.main.mypage.MyPageViewModel
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.PlayRecordViewModel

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
            MyPageViewModel::class.java -> MyPageViewModel(CoroutineContextProvider(), nasRepository, appPropertiesStorage, sessionStore, analyticsWrapper)
            MyPageChildViewModel::class.java -> MyPageChildViewModel(
                ScopeLauncherImpl(), nasRepository, myPageLoadDataSequence, userSession, playRecordCaches, checkInRecordCaches,
                imageLoader, analyticsWrapper
            )
            PlayRecordViewModel::class.java -> PlayRecordViewModel(
                ScopeLauncherImpl(), playRecordRepository, nasRepository, playRecordStorage, appPropertiesStorage,
                appPropertiesStorage.preferences, analyticsWrapper, playRecordCaches
            )
            PushTransitionViewModel::class.java -> PushTransitionViewModel(transitionRequestHolder, CoroutineContextProvider())
            StoreViewModel::class.java -> StoreViewModel(
                CoroutineContextProvider(), nasLoginEventBus, storeRepository, storeCache, salesBalloonRepository,
                nasRepository, dispatcherHolder, appPropertiesStorage, errorController, analyticsWrapper
            )
            ProductDetailPagerViewModel::class.java -> ProductDetailPagerViewModel(
                storeShelfRepository, storeCache, appDispatchers, extras.createSavedStateHandle(), ScopeLauncherImpl()
            )
            else -> throw IllegalArgumentException("No view model $modelClass in the graph")
        } as T
    }
}
