package jp.co.jaldavan.entry

import bf.SettingsRepository
import yf.FavoriteRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import jp.co.jaldavan.entry.ui.main.PushTransitionViewModel
import jp.co.jaldavan.entry.ui.main.store.StoreViewModel
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailViewModel
import jp.co.jaldavan.entry.ui.main.store.productdetail.pager.ProductDetailPagerViewModel
import launcher.ScopeLauncherImpl
import jp.co.jaldavan.entry.ui.common.fav.FavViewModel
import jp.co.jaldavan.entry.ui.main.home.directdetail.DirectDetailViewModel
import jp.co.jaldavan.entry.ui.main.store.shelf.StoreShelfDetailViewModel
import paging.PagingController
import jp.co.jaldavan.entry.ui.main.store.pickup.detail.StorePickupDetailViewModel
import jp.co.jaldavan.entry.ui.main.store.search.SearchViewModel
import coroutine.CoroutineContextProvider
import jp.co.jaldavan.entry.ui.bootsequence.BootActivityViewModel
import jp.co.jaldavan.entry.ui.error.fullscreen.ForcedUpdateViewModel
import jp.co.jaldavan.entry.ui.error.fullscreen.ServiceTermReAgreeViewModel
import jp.co.jaldavan.entry.ui.error.fullscreen.account.AccountErrorViewModel
import jp.co.jaldavan.entry.ui.error.fullscreen.maintenance.MaintenanceViewModel
import jp.co.jaldavan.entry.ui.error.fullscreen.naservicetermreagree.NaServiceTermReAgreeViewModel
import jp.co.jaldavan.entry.ui.error.fullscreen.serviceclose.ServiceCloseViewModel
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceActivityViewModel
import jp.co.jaldavan.entry.ui.loginsequence.afterlogin.AfterLoginViewModel
import jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragmentViewModel
import jp.co.jaldavan.entry.ui.loginsequence.pager.WelcomePagerViewModel
import jp.co.jaldavan.entry.ui.loginsequence.pager.account.AccountViewModel
import jp.co.jaldavan.entry.ui.loginsequence.pager.agreement.AgreementViewModel
import jp.co.jaldavan.entry.ui.loginsequence.pager.welcome.WelcomeViewModel
import jp.co.jaldavan.entry.ui.loginsequence.router.LoginRouterViewModel
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel
import jp.co.jaldavan.entry.ui.softinfo.SoftInfoStateMachine
import jp.co.jaldavan.entry.ui.softinfo.SoftInfoViewModel
import jp.co.jaldavan.entry.ui.previewall.image.ImagePreviewAllViewModel
import jp.co.jaldavan.entry.ui.previewall.video.VideoPreviewAllViewModel
import jp.co.jaldavan.entry.ui.softinfo.news.SoftInfoNewsListViewModel
import jp.co.jaldavan.entry.ui.setting.AccountSettingViewModel
import jp.co.jaldavan.entry.ui.setting.LicenseViewModel
import jp.co.jaldavan.entry.ui.setting.dialog.LogoutDialogFragmentViewModel
import jp.co.jaldavan.entry.ui.setting.opinion.OpinionViewModel
import jp.co.jaldavan.entry.ui.setting.pushnotification.PushNotificationViewModel
import jp.co.jaldavan.entry.ui.setting.useofdata.UseOfDataViewModel
import jp.co.jaldavan.entry.ui.setting.vibration.VibrationSettingViewModel
import jp.co.jaldavan.entry.ui.main.mypage.MyPageChildViewModel
import jp.co.jaldavan.entry.ui.main.point.PointDetailViewModel
import jp.co.jaldavan.entry.ui.main.point.shelf.PointDetailShelfViewModel
import pointshelf.PointShelfHost
import jp.co.jaldavan.entry.ui.main.mypage.MyPageViewModel
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.PlayRecordViewModel
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordDetailPagerViewModel
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordDetailViewModel
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordUpdateDialogViewModel
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.hide.PlayRecordHideDialogViewModel
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.edit.PlayRecordEditViewModel
import jp.co.jaldavan.entry.ui.web.WebViewModel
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
import jp.co.jaldavan.entry.ui.checkin.record.CheckInRecordViewModel
import jp.co.jaldavan.entry.ui.checkin.gps.top.CheckInGPSViewModel
import jp.co.jaldavan.entry.ui.checkin.gps.tab.insession.CheckInGPSInSessionViewModel
import jp.co.jaldavan.entry.ui.checkin.gps.dialog.loading.CheckInGPSLoadingDialogViewModel
import jp.co.jaldavan.entry.ui.checkin.gps.dialog.giftreceive.CheckInGPSGiftReceiveDialogViewModel
import gift.GiftReceiveUseCase
import jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListViewModel
import jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListState
import jp.co.jaldavan.entry.ui.checkin.gps.map.CheckInGPSMapViewModel
import jp.co.jaldavan.entry.ui.checkin.gps.firstdlg.CheckInGPSFirstDialogFragmentViewModel
import jp.co.jaldavan.entry.ui.checkin.gps.info.CheckInGPSInfoViewModel
import jp.co.jaldavan.entry.ui.checkin.gps.history.CheckInGPSHistoryViewModel
import app.shared.core.lib.data.checkin.gps.CheckInGPSRepository
import app.shared.core.lib.ui.checkin.gps.history.CheckInGPSHistoryStateMachine
import app.shared.core.lib.util.coroutine.LaunchSafeImpl
import common.GiftReceiveDelegateImpl
import jp.co.jaldavan.entry.ui.checkin.record.detail.pager.CheckInRecordDetailPagerViewModel
import tracking.TrackerImpl
import jp.co.jaldavan.entry.ui.main.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import jp.co.jaldavan.entry.ui.main.news.search.NewsFavSearchViewModel
import jp.co.jaldavan.entry.ui.main.news.search.NewsPrevFavSearchViewModel
import jp.co.jaldavan.entry.ui.softinfo.preview.SoftInfoPreviewViewModel
import jp.co.jaldavan.entry.ui.main.news.favlist.NewsFeedFavListViewModel
import jp.co.jaldavan.entry.ui.main.notification.list.NotificationListViewModel
import jp.co.jaldavan.entry.ui.main.appinfo.detail.AppInfoDetailViewModel

/** Builds each view model from the app's graph; each gets a scope of its own. */
class AppViewModelFactory(private val app: EntryApplication) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = with(app) {
        when (modelClass) {
            BootActivityViewModel::class.java -> BootActivityViewModel(
                CoroutineContextProvider(errorController), bootStateChecker, errorController, dispatcherHolder, favRepository,
                nasLoginEventBus, useOfDataStorage, analyticsWrapper, crashlyticsWrapper, firstAgreedStorage,
                marketingCloudRepository
            )
            MainActivityViewModel::class.java -> MainActivityViewModel()
            AccountSettingViewModel::class.java -> AccountSettingViewModel(
                CoroutineContextProvider(errorController), nasRepository, appPropertiesStorage, refreshIdToken, analyticsWrapper
            )
            LicenseViewModel::class.java -> LicenseViewModel(CoroutineContextProvider(errorController), whiteListRepository, analyticsWrapper)
            LogoutDialogFragmentViewModel::class.java -> LogoutDialogFragmentViewModel(logoutRepository, CoroutineContextProvider(errorController))
            PushNotificationViewModel::class.java ->
                PushNotificationViewModel(CoroutineContextProvider(errorController), nasRepository, marketingCloudRepository)
            VibrationSettingViewModel::class.java -> VibrationSettingViewModel(CoroutineContextProvider(errorController), vibratorSettingStorage)
            UseOfDataViewModel::class.java ->
                UseOfDataViewModel(CoroutineContextProvider(errorController), useOfDataStorage, analyticsWrapper, crashlyticsWrapper)
            OpinionViewModel::class.java -> OpinionViewModel(CoroutineContextProvider(errorController), opinionRepository)
            FavViewModel::class.java -> FavViewModel(
                CoroutineContextProvider(errorController), favRepository, nasRepository, dispatcherHolder, vibratorWrapper,
                vibratorSettingStorage, analyticsWrapper, sharedNewsTabRefreshInfoRepository
            )
            MyPageViewModel::class.java -> MyPageViewModel(CoroutineContextProvider(errorController), nasRepository, appPropertiesStorage, sessionStore, analyticsWrapper)
            MyPageChildViewModel::class.java -> MyPageChildViewModel(
                ScopeLauncherImpl(errorController), nasRepository, myPageLoadDataSequence, userSession, playRecordCaches, checkInRecordCaches,
                imageLoader, analyticsWrapper
            )
            PlayRecordViewModel::class.java -> PlayRecordViewModel(
                ScopeLauncherImpl(errorController), playRecordRepository, nasRepository, playRecordStorage, appPropertiesStorage,
                appPropertiesStorage.preferences, analyticsWrapper, playRecordCaches
            )
            PlayRecordDetailPagerViewModel::class.java -> PlayRecordDetailPagerViewModel(CoroutineContextProvider(errorController), saveHiddenTitleListSequence, playRecordCaches)
            PlayRecordDetailViewModel::class.java ->
                PlayRecordDetailViewModel(playRecordRepository, saveHiddenTitleListSequence, playRecordCaches, ScopeLauncherImpl(errorController))
            PlayRecordUpdateDialogViewModel::class.java -> PlayRecordUpdateDialogViewModel(appPropertiesStorage)
            PlayRecordHideDialogViewModel::class.java -> PlayRecordHideDialogViewModel(ScopeLauncherImpl(errorController))
            PointDetailViewModel::class.java -> PointDetailViewModel(
                pointRepository, appPropertiesStorage, analyticsWrapper, userSession, extras.createSavedStateHandle(), ScopeLauncherImpl(errorController)
            )
            PointDetailShelfViewModel::class.java ->
                PointDetailShelfViewModel(PointShelfHost(), analyticsWrapper, ScopeLauncherImpl(errorController), extras.createSavedStateHandle())
            PlayRecordEditViewModel::class.java -> PlayRecordEditViewModel(saveHiddenTitleListSequence, analyticsWrapper, playRecordCaches)
            LoginRouterViewModel::class.java -> LoginRouterViewModel(CoroutineContextProvider(errorController))
            LoginSequenceActivityViewModel::class.java -> LoginSequenceActivityViewModel(
                extras.createSavedStateHandle(), CoroutineContextProvider(errorController), nasRepository, nasLoginEventBus, loginUseCase, app
            )
            WelcomePagerViewModel::class.java -> WelcomePagerViewModel(
                CoroutineContextProvider(errorController), marketingCloudRepository, introCompletedStorage, serviceTermStorage, appPropertiesStorage,
                analyticsWrapper, crashlyticsWrapper, useOfDataStorage, firstAgreedStorage
            )
            WelcomeViewModel::class.java -> WelcomeViewModel(CoroutineContextProvider(errorController))
            AgreementViewModel::class.java -> AgreementViewModel(CoroutineContextProvider(errorController), appPropertiesStorage)
            AccountViewModel::class.java -> AccountViewModel(CoroutineContextProvider(errorController))
            AfterLoginViewModel::class.java -> AfterLoginViewModel(CoroutineContextProvider(errorController), nasRepository, introCompletedStorage, marketingCloudRepository)
            LoginDialogFragmentViewModel::class.java -> LoginDialogFragmentViewModel(CoroutineContextProvider(errorController))
            ServiceTermReAgreeViewModel::class.java -> ServiceTermReAgreeViewModel(CoroutineContextProvider(errorController), serviceTermStorage, appPropertiesStorage)
            ForcedUpdateViewModel::class.java -> ForcedUpdateViewModel(CoroutineContextProvider(errorController), appPropertiesStorage)
            AccountErrorViewModel::class.java -> AccountErrorViewModel(logoutRepository, CoroutineContextProvider(errorController))
            NaServiceTermReAgreeViewModel::class.java -> NaServiceTermReAgreeViewModel(logoutRepository, nasLoginEventBus, CoroutineContextProvider(errorController))
            MaintenanceViewModel::class.java -> MaintenanceViewModel(maintenanceRepository, CoroutineContextProvider(errorController))
            ServiceCloseViewModel::class.java -> ServiceCloseViewModel(CoroutineContextProvider(errorController))
            WebViewModel::class.java -> WebViewModel(CoroutineContextProvider(errorController), whiteListRepository, logger)
            NewsViewModel::class.java -> NewsViewModel(
                CoroutineContextProvider(errorController), feedRepository, nasRepository, newsTabRepository, sharedNewsTabRefreshInfoRepository
            )
            AllTabViewModel::class.java -> AllTabViewModel(
                CoroutineContextProvider(errorController), newsRepository, dispatcherHolder, analyticsWrapper, directChecker, ScopeLauncherImpl(errorController)
            )
            CommonTabViewModel::class.java -> CommonTabViewModel(
                CoroutineContextProvider(errorController), newsRepository, analyticsWrapper, newsTabRepository, dispatcherHolder
            )
            FeedTabViewModel::class.java -> FeedTabViewModel(
                CoroutineContextProvider(errorController), feedRepository, nasRepository, favRepository, dispatcherHolder, analyticsWrapper
            )
            DirectTabViewModel::class.java -> DirectTabViewModel(
                CoroutineContextProvider(errorController), newsRepository, analyticsWrapper, directChecker, ScopeLauncherImpl(errorController)
            )
            AppNewsDetailFragmentViewModel::class.java -> AppNewsDetailFragmentViewModel(
                newsRepository, AppNewsDetailStateMachine.Factory(), ScopeLauncherImpl(errorController), analyticsWrapper
            )
            PromotionVideoDetailViewModel::class.java -> PromotionVideoDetailViewModel(analyticsWrapper, CoroutineContextProvider(errorController))
            FeedTagDetailViewModel::class.java -> FeedTagDetailViewModel(extras.createSavedStateHandle(), newsRepository)
            CheckInViewModel::class.java -> CheckInViewModel(CoroutineContextProvider(errorController), nasRepository, checkInRepository)
            ChildAccountListViewModel::class.java -> ChildAccountListViewModel(CoroutineContextProvider(errorController), checkInRepository)
            CheckInQRInfoViewModel::class.java -> CheckInQRInfoViewModel(CoroutineContextProvider(errorController), appPropertiesStorage)
            CheckInRecordViewModel::class.java -> CheckInRecordViewModel(nasRepository, analyticsWrapper, TrackerImpl(), ScopeLauncherImpl(errorController))
            CheckInRecordDetailPagerViewModel::class.java -> CheckInRecordDetailPagerViewModel(checkInRecordRepository)
            CheckInGPSViewModel::class.java -> CheckInGPSViewModel(
                checkInRepository, locationUseCase, userLocationNotifier, checkInGPSFetcher, locationSettingsChecker,
                locationSettingStorage, checkInGPSStorage, checkInGPSCaches, checkInGPSStateMachine, ScopeLauncherImpl(errorController)
            )
            CheckInGPSInSessionViewModel::class.java -> CheckInGPSInSessionViewModel(
                analyticsWrapper, gpsCheckInRepository, executeGPSCheckInSequence, checkInGPSCaches, ScopeLauncherImpl(errorController)
            )
            CheckInGPSLoadingDialogViewModel::class.java -> CheckInGPSLoadingDialogViewModel(ScopeLauncherImpl(errorController))
            CheckInGPSPointListViewModel::class.java -> CheckInGPSPointListViewModel(checkInRepository, CheckInGPSPointListState.StateFactory(), ScopeLauncherImpl(errorController))
            CheckInGPSMapViewModel::class.java -> CheckInGPSMapViewModel(checkInRepository, extras.createSavedStateHandle(), ScopeLauncherImpl(errorController))
            CheckInGPSFirstDialogFragmentViewModel::class.java -> CheckInGPSFirstDialogFragmentViewModel(LaunchSafeImpl())
            CheckInGPSInfoViewModel::class.java -> CheckInGPSInfoViewModel(appPropertiesStorage, ScopeLauncherImpl(errorController))
            CheckInGPSHistoryViewModel::class.java -> CheckInGPSHistoryViewModel(
                CheckInGPSRepository(gpsCheckInRepository), CheckInGPSHistoryStateMachine.Factory(), LaunchSafeImpl()
            )
            CheckInGPSGiftReceiveDialogViewModel::class.java -> CheckInGPSGiftReceiveDialogViewModel(
                GiftReceiveUseCase(checkInGPSCaches), GiftReceiveDelegateImpl(gpsCheckInRepository), ScopeLauncherImpl(errorController)
            )
            PushTransitionViewModel::class.java -> PushTransitionViewModel(transitionRequestHolder, CoroutineContextProvider(errorController))
            DirectDetailViewModel::class.java -> DirectDetailViewModel(playHomeDirectSequence, analyticsWrapper, ScopeLauncherImpl(errorController))
            HomeViewModel::class.java -> HomeViewModel(
                loadDataSequence, nasRepository, appInfoRepository, userSession, playRecordCaches, checkInRecordCaches,
                storeCache, errorController, notificationPermissionCache, homeRecommendStorage, Dispatchers.IO,
                notificationSettings, vibratorSettingStorage, analyticsWrapper, vibratorWrapper, playHomeDirectSequence,
                ScopeLauncherImpl(errorController)
            )
            StoreViewModel::class.java -> StoreViewModel(
                CoroutineContextProvider(errorController), nasLoginEventBus, storeRepository, storeCache, salesBalloonRepository,
                nasRepository, dispatcherHolder, appPropertiesStorage, errorController, analyticsWrapper
            )
            ProductDetailPagerViewModel::class.java -> ProductDetailPagerViewModel(
                storeShelfRepository, storeCache, appDispatchers, extras.createSavedStateHandle(), ScopeLauncherImpl(errorController)
            )
            ProductDetailViewModel::class.java -> ProductDetailViewModel(
                ScopeLauncherImpl(errorController), extras.createSavedStateHandle(), nasRepository, productRepository, FavoriteRepository(), SettingsRepository(),
                vibratorSettingStorage, dispatcherHolder, analyticsWrapper
            )
            SoftInfoViewModel::class.java -> SoftInfoViewModel(
                softInfoRepository, SoftInfoStateMachine.Factory(), analyticsWrapper, CoroutineContextProvider(errorController)
            )
            NewsFavSearchViewModel::class.java -> NewsFavSearchViewModel(
                // The search sets its results on its dispatcher, so that is the main thread; the client goes off it for the request.
                CoroutineContextProvider(errorController), dispatcher.DispatcherHolder(Dispatchers.Main), favSearchRepository, analyticsWrapper
            )
            SoftInfoPreviewViewModel::class.java -> SoftInfoPreviewViewModel(extras.createSavedStateHandle(), ScopeLauncherImpl(errorController), analyticsWrapper)
            NewsPrevFavSearchViewModel::class.java -> NewsPrevFavSearchViewModel(ScopeLauncherImpl(errorController), analyticsWrapper, searchConfigRepository, favoriteStore)
            SoftInfoNewsListViewModel::class.java -> SoftInfoNewsListViewModel(CoroutineContextProvider(errorController), newsRepository, analyticsWrapper)
            ImagePreviewAllViewModel::class.java -> ImagePreviewAllViewModel(analyticsWrapper, CoroutineContextProvider(errorController))
            VideoPreviewAllViewModel::class.java -> VideoPreviewAllViewModel(analyticsWrapper, CoroutineContextProvider(errorController))
            StoreShelfDetailViewModel::class.java -> StoreShelfDetailViewModel(
                analyticsWrapper, storeShelfRepository, storeCache, PagingController(), extras.createSavedStateHandle(), ScopeLauncherImpl(errorController)
            )
            SearchViewModel::class.java -> SearchViewModel(
                CoroutineContextProvider(errorController), appConfig, searchRepository, dispatcherHolder, analyticsWrapper
            )
            StorePickupDetailViewModel::class.java -> StorePickupDetailViewModel(
                ScopeLauncherImpl(errorController), shelfLoader, PagingController(), analyticsWrapper
            )
            NewsFeedFavListViewModel::class.java -> NewsFeedFavListViewModel(favRepository, CoroutineContextProvider(errorController))
            NotificationListViewModel::class.java -> NotificationListViewModel(CoroutineContextProvider(errorController), notificationRepository, analyticsWrapper)
            AppInfoDetailViewModel::class.java -> AppInfoDetailViewModel(CoroutineContextProvider(errorController))
            else -> throw IllegalArgumentException("No view model $modelClass in the graph")
        } as T
    }
}
