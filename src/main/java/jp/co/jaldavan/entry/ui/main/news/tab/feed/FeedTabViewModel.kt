package jp.co.jaldavan.entry.ui.main.news.tab.feed

import analytics.AnalyticsWrapper
import analyticsevent.AnalyticsEvent.AnalyticsFavTap
import analyticsevent.AnalyticsEvent.AnalyticsNetworkError
import analyticsevent.AnalyticsEvent.AnalyticsOpenNews
import analyticsevent.AnalyticsEvent.AnalyticsOpenPromotion
import analyticsevent.AnalyticsEvent.AnalyticsPromotionView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiException
import coroutineutil.launchWithDelay
import dispatcher.DispatcherHolder
import event.EventChannel
import event.ViewEvent
import favformat.FavFormatter
import favorite.FavRepository
import feed.FeedRepository
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import nas.NasRepository
import appnews.AppNewsDetail
import listener.NewsActionListener
import listener.NintendoDirectListener
import directlist.DirectListModel
import newstab.AllTabUiState
import newstab.DirectTabContract
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.coroutines.CoroutineContext

class FeedTabViewModel(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val feedRepository: FeedRepository,
    private val nasRepository: NasRepository,
    private val favRepository: FavRepository,
    dispatcherHolder: DispatcherHolder,
    private val analyticsWrapper: AnalyticsWrapper
) : ViewModel(),
    DirectTabContract,
    NintendoDirectListener,
    NewsActionListener,
    CoroutineScope {

    // Becomes 1 once the feed has been loaded
    private var loadState = 0

    private val _state = MutableLiveData<AllTabUiState>(AllTabUiState.Loading)
    override fun state(): MutableLiveData<AllTabUiState> {
        return _state
    }
    val eventChannel = EventChannel<Event>(this)

    private val feedItems = arrayListOf<DirectListModel>()
    val isRefreshing = MutableLiveData(false)
    /**
     * Delegates to setLoading, so callers toggle the refresh indicator through the same path as
     * loading.
     */
    fun setRefreshing(refreshing: Boolean) {
        setLoading(refreshing)
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineContextProvider.coroutineContext

    override fun onPromotionVideoViewed(promotionVideo: DirectListModel.PromotionVideo) {
        // Do nothing
    }

    override fun onPromotionVideoPlay(promotionVideo: DirectListModel.PromotionVideo) {
        analyticsWrapper.track(
            AnalyticsPromotionView(
                title = promotionVideo.title,
                playlistId = promotionVideo.youTubeId
            )
        )
        eventChannel.send(Event.OpenYouTubePlayer(promotionVideo.youTubeId))
    }

    override fun onPromotionVideoDetail(promotionVideo: DirectListModel.PromotionVideo) {
        analyticsWrapper.track(
            AnalyticsOpenPromotion(
                promotionName = promotionVideo.youTubeId,
                promotionSeq = promotionVideo.id,
                index = 0
            )
        )
        eventChannel.send(Event.OpenPromotionVideoDetail(promotionVideo))
    }

    fun onFavTagClick(fav: Fav) {
        analyticsWrapper.track(
            AnalyticsFavTap(
                favName = FavFormatter.name(fav),
                favId = FavFormatter.id(fav),
                service = 1
            )
        )
        eventChannel.send(Event.OpenFeedTagDetail(fav))
    }

    override fun onAppNewsClick(appNews: DirectListModel.AppNews) {
        // The news id is sent in both the first and third position.
        analyticsWrapper.track(AnalyticsOpenNews(appNews.id, appNews.title, appNews.id))
        eventChannel.send(Event.OpenAppNewsDetail(appNews.detail))
    }

    override fun loadInitializeData(
        isForce: Boolean,
        delayMilliSecond: Long
    ) {
        // Without a connection no load is started and the tab goes straight to the error state.
        if (!nasRepository.isLoggedIn()) {
            analyticsWrapper.track(AnalyticsNetworkError(34))
            _state.value = AllTabUiState.Error
            return
        }

        // A forced load runs through the refresh indicator after the given delay
        val job = if (!isForce) launch { loadFeed() } else {
            // The forced path drives isRefreshing through the helper instead of calling loadFeed
            // directly.
            launchWithDelay(this, isRefreshing, delayMilliSecond) {
                loadFeed()
            }
        }

        // The completion handler runs on success, failure or cancellation; an empty list is
        // treated as an error even when the load succeeded with no items.
        job.invokeOnCompletion { error ->
            if (feedItems.isEmpty()) {
                // Only IOException and ApiException go to showState with the throwable; any other
                // cause, including cancellation or a null error on an empty feed, reports network
                // error 34.
                if (error is IOException || error is ApiException) {
                    showState(errorThrowable = error)
                } else {
                    analyticsWrapper.track(AnalyticsNetworkError(34))
                    _state.value = AllTabUiState.Error
                }
            } else if (feedItems.isNotEmpty()) {
                // A copy is passed so later clears of feedItems do not change the state already
                // shown.
                showState(loadingData = feedItems.toList())
            }
        }
    }

    override fun onRefresh() {
        // Unlike loadInitializeData, refresh skips the connectivity check; on failure it shows the
        // error together with the items already loaded.
        launch { loadFeed() }.invokeOnCompletion { error ->
            if (error == null) {
                showState(loadingData = feedItems.toList())
            } else {
                onLoadFailed(error, feedItems.toList())
            }
        }
    }

    fun onLoadFailed(e: Throwable, loadingData: List<DirectListModel>?) {
        showError(loadingData = loadingData, errorThrowable = e)
    }

    /**
     * Cancelling the provided context stops any feed load still running.
     */
    override fun close() = coroutineContext.cancel()

    /**
     * Favourites are refreshed before the feed so tag data is current when the list is shown; the
     * feed itself is requested with a null argument.
     */
    private suspend fun loadFeed() {
        try {
            favRepository.getFavReceived()
        } catch (e: Exception) {
            // A failed favourites refresh does not stop the feed from loading
        }
        val feedList = feedRepository.getFeed(null)
        // The list is cleared only after getFeed returns, so a failed fetch leaves the previous
        // items in place for the error handlers.
        loadState = 1
        feedItems.clear()
        feedItems.addAll(feedList)
    }

    sealed class Event : ViewEvent {
        object Close : Event()
        object Back : Event()
        data class OpenTopicsDetail(val url: String) : Event()
        data class OpenAppNewsDetail(val appNewsDetail: AppNewsDetail) : Event()
        data class OpenYouTubePlayer(val youTubeId: String) : Event()
        data class OpenPromotionVideoDetail(val promotionVideo: DirectListModel.PromotionVideo) : Event()
        data class OpenFeedTagDetail(val fav: Fav) : Event()
    }
}
