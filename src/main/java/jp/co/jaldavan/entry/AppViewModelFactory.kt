package jp.co.jaldavan.entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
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
import launcher.CoroutineLauncherImpl
import launcher.ScopeLauncherImpl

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
                CoroutineContextProvider(), newsRepository, dispatcherHolder, analyticsWrapper, directChecker, CoroutineLauncherImpl()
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
            else -> throw IllegalArgumentException("No view model $modelClass in the graph")
        } as T
    }
}
