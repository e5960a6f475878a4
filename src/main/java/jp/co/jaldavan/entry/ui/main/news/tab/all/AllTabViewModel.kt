/*
 * Drives an "all" news tab: it loads news from the repository, maps it into list models kept in
 * newsList, and reports results through uiState by way of DirectTabContractHelper. Item clicks
 * record an analytics event first and then send a UiEvent through events for the view to act on.
 * Plain launch calls run in the scope delegated to coroutineContextProvider, which cancelAll
 * cancels. The thumbnail check runs in viewModelScope instead. loadInitializeData and onRefresh
 * both go through loadNews, and they differ only in how the outcome is reported.
 */
package jp.co.jaldavan.entry.ui.main.news.tab.all

import analytics.AnalyticsWrapper
import analyticsevent.AnalyticsEvent.AnalyticsFeedTagView
import analyticsevent.AnalyticsEvent.AnalyticsOpenLink
import analyticsevent.AnalyticsEvent.AnalyticsOpenNews
import analyticsevent.AnalyticsEvent.AnalyticsOpenPromotion
import analyticsevent.AnalyticsEvent.AnalyticsPromotionView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiException
import appnews.AppNewsDetail
import dispatcher.DispatcherHolder
import event.EventChannel
import event.ViewEvent
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import coroutine.CoroutineContextProvider
import launcher.CoroutineLauncher
import launcher.ScopeLauncherImpl
import listener.DirectItemClickListener
import listener.NewsActionListener
import listener.PlayDirectListener
import directlist.DirectListModel
import mapper.NewsMapper
import news.NewsRepository
import newstab.AllTabUiState
import newstab.DirectTabContract
import playdirect.PlayDirectChecker
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Bare launch and coroutineContext resolve to the delegated coroutineContextProvider scope, and
 * launchWithLoading comes from the delegated coroutineLauncher.
 */
class AllTabViewModel(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val newsRepository: NewsRepository,
    private val dispatcherHolder: DispatcherHolder,
    private val analyticsWrapper: AnalyticsWrapper,
    private val playDirectSequence: PlayDirectChecker,
    private val coroutineLauncher: ScopeLauncherImpl,
) : ViewModel(),
    DirectTabContract,
    DirectItemClickListener,
    NewsActionListener,
    PlayDirectListener,
    CoroutineScope by coroutineContextProvider,
    CoroutineLauncher by coroutineLauncher {
    /**
     * Set to 1 after every successful load.
     */
    private var currentPage: Int = 0
    override val uiState: MutableLiveData<AllTabUiState> = MutableLiveData(AllTabUiState.Idle)
    /**
     * Built with this ViewModel as its scope argument; every click handler sends through it.
     */
    internal val events = EventChannel<UiEvent>(this)
    /**
     * Holds the last successfully mapped list. Handlers read it through toList() copies so that
     * later reloads do not change what was already reported.
     */
    private val newsList = arrayListOf<DirectListModel>()
    val isLoading = MutableLiveData(false)

    sealed class UiEvent : ViewEvent {
        data class OpenAppNewsDetail(val appNewsDetail: AppNewsDetail) : UiEvent()
        data class OpenPromotionDetail(val promotionVideo: DirectListModel.PromotionVideo) : UiEvent()
        data class OpenFeedTagDetail(val fav: SoftTag) : UiEvent()
        data class OpenTopicsDetail(val url: String) : UiEvent()
        data class OpenYouTubePlayer(val youTubeId: String) : UiEvent()
        data class OpenBeforeDirectDialog(val playDirect: DirectListModel.PlayDirect) : UiEvent()
        data class OpenChromeCustomTab(val url: String) : UiEvent()
    }

    /**
     * The completion handler runs on success, failure and cancellation alike. For example, if the
     * first load throws IOException while newsList is empty, an error state is shown. If an
     * earlier load left 10 items, that same error is ignored and the 10 items are shown again.
     */
    override fun loadInitializeData(isShowLoading: Boolean, startTime: Long) {
        if (isShowLoading) {
            launchWithLoading(isLoading, startTime) { loadNews() }
        } else {
            launch { loadNews() }
        }.invokeOnCompletion { cause ->
            // The error is only shown when nothing has been loaded yet
            if (newsList.isNullOrEmpty()) {
                // Only these two exception types become an error state. A null cause (success), a
                // cancellation or any other throwable with an empty list shows an empty list
                // instead.
                if (cause is IOException || cause is ApiException) {
                    DirectTabContract.DirectTabContractHelper.updateUiState(this, exception = cause)
                } else {
                    DirectTabContract.DirectTabContractHelper.updateUiState(this, newsList.toList())
                }
            } else {
                DirectTabContract.DirectTabContractHelper.updateUiState(this, newsList.toList())
            }
        }
    }

    private suspend fun loadNews() {
        // Loading is posted before the fetch, so refreshes also pass through Loading.
        withContext(dispatcherHolder.dispatcher) { uiState.postValue(AllTabUiState.Loading) }
        newsRepository
            .getNews(null, false)
            .run {
                NewsMapper.map(this)
            }.run {
                // Clearing happens only after getNews and map both return, so a throw in either
                // leaves the previous items in place.
                newsList.clear()
                newsList.addAll(this)
                currentPage = 1
            }
    }

    /**
     * Used by onRefresh to hand the outcome and the current list to the helper in one call.
     */
    override fun showError(cause: Throwable?, list: List<DirectListModel>?) {
        DirectTabContract.DirectTabContractHelper.showResult(this, list, cause)
    }

    fun updateFlag(flag: Boolean) {
        DirectTabContract.DirectTabContractHelper.updateFlag(this, flag)
    }

    override fun onAppNewsClick(appNews: DirectListModel.AppNews) {
        openAppNews(appNews)
    }

    override fun onPromotionVideoPlay(promotionVideo: DirectListModel.PromotionVideo) {
        openPromotionVideo(promotionVideo)
    }

    override fun onPromotionVideoViewed(promotionVideo: DirectListModel.PromotionVideo) {
        // no implementation
    }

    /**
     * Tracks with a fixed last argument of 0, whatever the caller.
     */
    override fun onPromotionVideoDetail(promotionVideo: DirectListModel.PromotionVideo) {
        analyticsWrapper.track(AnalyticsOpenPromotion(promotionVideo.youTubeId, promotionVideo.id, 0))
        events.send(UiEvent.OpenPromotionDetail(promotionVideo))
    }

    override fun onRefresh() {
        // Unlike the initial load, every outcome goes to showError with the cause, which is null
        // on success, and a copy of the current list.
        launch { loadNews() }.invokeOnCompletion { cause ->
            showError(cause, newsList.toList())
        }
    }

    override fun onPromotionVideoLinkClicked(promotionVideo: DirectListModel.PromotionVideo) {
        // When detail is null, nothing is tracked or sent.
        promotionVideo.detail?.let { detail ->
            analyticsWrapper.track(AnalyticsOpenLink(detail.id, detail.url))
            events.send(UiEvent.OpenChromeCustomTab(detail.url))
        }
    }

    override fun onPlayDirectClicked(playDirect: DirectListModel.PlayDirect) {
        // Same rule as the promotion link: a null playDirectDetail means no analytics and no
        // event.
        playDirect.playDirectDetail?.let { detail ->
            analyticsWrapper.track(AnalyticsOpenLink(detail.id, detail.url))
            events.send(UiEvent.OpenChromeCustomTab(detail.url))
        }
    }

    override fun onThumbnailClicked(playDirect: DirectListModel.PlayDirect) {
        // Runs in viewModelScope rather than the delegated scope, so cancelAll does not stop this
        // check.
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            val playDirectResult = playDirectSequence.checkPlayDirect(playDirect)

            // A success opens the dialog and a failure opens the player with the failure's
            // youTubeId. Any other result is dropped silently.
            when (playDirectResult) {
                PlayDirectChecker.PlayDirectResult.PlayDirectSuccess -> {
                    events.send(UiEvent.OpenBeforeDirectDialog(playDirect))
                }
                is PlayDirectChecker.PlayDirectResult.PlayDirectFailure -> {
                    events.send(UiEvent.OpenYouTubePlayer(playDirectResult.youTubeId))
                }
                else -> {}
            }
        }
    }

    /**
     * The push and non-push paths send the same event. Only the tracked value differs, 3 for push
     * and 0 otherwise, and appNews.id fills two arguments.
     */
    fun openAppNews(appNews: DirectListModel.AppNews, isFromPush: Boolean = false) {
        analyticsWrapper.track(
            AnalyticsOpenNews(
                appNews.id,
                appNews.title,
                appNews.id,
                when (isFromPush) {
                    true -> 3
                    else -> 0
                }
            )
        )
        events.send(UiEvent.OpenAppNewsDetail(appNews.detail))
    }

    /**
     * The event carries only the youTubeId, so the player opens without the rest of the model.
     */
    fun openPromotionVideo(promotionVideo: DirectListModel.PromotionVideo, isFromPush: Boolean = false) {
        analyticsWrapper.track(
            AnalyticsPromotionView(
                promotionVideo.title,
                promotionVideo.youTubeId,
                areaFrom = when (isFromPush) {
                    true -> 3
                    else -> 0
                }
            )
        )
        events.send(UiEvent.OpenYouTubePlayer(promotionVideo.youTubeId))
    }

    /**
     * The tracked values 3 and 0 are fixed here, with no push variant.
     */
    fun onFeedTagClicked(softTag: SoftTag) {
        analyticsWrapper.track(
            AnalyticsFeedTagView(
                softTag.tagId,
                softTag.tagName,
                3,
                0
            )
        )
        events.send(UiEvent.OpenFeedTagDetail(softTag))
    }

    /**
     * The third analytics argument is the topic url, where openAppNews passes the id.
     */
    fun openTopics(topics: DirectListModel.Topics, isFromPush: Boolean = false) {
        analyticsWrapper.track(
            AnalyticsOpenNews(
                topics.id,
                topics.title,
                topics.url,
                when (isFromPush) {
                    true -> 3
                    else -> 0
                }
            )
        )
        events.send(UiEvent.OpenTopicsDetail(topics.url))
    }

    override fun cancelAll() {
        // Cancels the delegated scope's context, which stops jobs started by this class's plain
        // launch, such as a running loadNews. Jobs in viewModelScope keep running.
        coroutineContext.cancel()
    }
}
