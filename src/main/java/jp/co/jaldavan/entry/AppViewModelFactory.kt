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
import jp.co.jaldavan.entry.ui.main.news.NewsViewModel
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailFragmentViewModel
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailStateMachine
import jp.co.jaldavan.entry.ui.main.news.feedtagdetail.FeedTagDetailViewModel
import jp.co.jaldavan.entry.ui.main.news.promotiondetail.PromotionVideoDetailViewModel
import jp.co.jaldavan.entry.ui.main.news.tab.all.AllTabViewModel
import jp.co.jaldavan.entry.ui.main.news.tab.common.CommonTabViewModel
import jp.co.jaldavan.entry.ui.main.news.tab.direct.DirectTabViewModel
import jp.co.jaldavan.entry.ui.main.news.tab.feed.FeedTabViewModel
import jp.co.jaldavan.entry.ui.checkin.qr.CheckInViewModel
import jp.co.jaldavan.entry.ui.checkin.qr.ChildAccountListViewModel
import jp.co.jaldavan.entry.ui.checkin.qr.info.CheckInQRInfoViewModel
import jp.co.jaldavan.entry.ui.main.home.HomeViewModel
import kotlinx.coroutines.Dispatchers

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
            NewsViewModel::class.java -> NewsViewModel(
                CoroutineContextProvider(), feedRepository, nasRepository, newsTabRepository, sharedNewsTabRefreshInfoRepository
            )
            AllTabViewModel::class.java -> AllTabViewModel(
                CoroutineContextProvider(), newsRepository, dispatcherHolder, analyticsWrapper, directChecker, ScopeLauncherImpl()
            )
            CommonTabViewModel::class.java -> CommonTabViewModel(
                CoroutineContextProvider(), newsRepository, analyticsWrapper, newsTabRepository, dispatcherHolder
            )
            FeedTabViewModel::class.java -> FeedTabViewModel(
                CoroutineContextProvider(), feedRepository, nasRepository, favRepository, dispatcherHolder, analyticsWrapper
            )
            DirectTabViewModel::class.java -> DirectTabViewModel(
                CoroutineContextProvider(), newsRepository, analyticsWrapper, directChecker, ScopeLauncherImpl()
            )
            AppNewsDetailFragmentViewModel::class.java -> AppNewsDetailFragmentViewModel(
                newsRepository, AppNewsDetailStateMachine.Factory(), ScopeLauncherImpl(), analyticsWrapper
            )
            PromotionVideoDetailViewModel::class.java -> PromotionVideoDetailViewModel(analyticsWrapper, CoroutineContextProvider())
            FeedTagDetailViewModel::class.java -> FeedTagDetailViewModel(extras.createSavedStateHandle(), newsRepository)
            CheckInViewModel::class.java -> CheckInViewModel(CoroutineContextProvider(), nasRepository, checkInRepository)
            ChildAccountListViewModel::class.java -> ChildAccountListViewModel(CoroutineContextProvider(), checkInRepository)
            CheckInQRInfoViewModel::class.java -> CheckInQRInfoViewModel(CoroutineContextProvider(), appPropertiesStorage)
            PushTransitionViewModel::class.java -> PushTransitionViewModel(transitionRequestHolder, CoroutineContextProvider())
            HomeViewModel::class.java -> HomeViewModel(
                loadDataSequence, nasRepository, appInfoRepository, userSession, playRecordCaches, checkInRecordCaches,
                storeCache, errorController, notificationPermissionCache, homeRecommendStorage, Dispatchers.IO,
                notificationSettings, vibratorSettingStorage, analyticsWrapper, vibratorWrapper, playHomeDirectSequence,
                ScopeLauncherImpl()
            )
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
