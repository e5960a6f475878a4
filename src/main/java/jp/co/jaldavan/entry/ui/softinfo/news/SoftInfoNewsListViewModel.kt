package jp.co.jaldavan.entry.ui.softinfo.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsWrapper
import analyticsevent.AnalyticsEvent
import appnews.AppNewsDetail
import coroutine.launchWithLoading
import directlist.DirectListModel
import kotlinx.coroutines.CoroutineScope
import listener.PromotionVideoListener
import news.NewsRepository
import coroutine.CoroutineContextProvider
import event.EventChannel
import event.ViewEvent
import kotlin.coroutines.CoroutineContext

// Manages the news list of a software info page
class SoftInfoNewsListViewModel(
    private val contextProvider: CoroutineContextProvider,
    private val newsRepository: NewsRepository,
    private val analyticsWrapper: AnalyticsWrapper
) : ViewModel(), CoroutineScope, // scope the lifecycle of the view model
    PromotionVideoListener {

    // lifecycle scope
    override val coroutineContext: CoroutineContext get() = contextProvider.coroutineContext

    // one-shot UI events sent to the view
    val events = EventChannel<UiEvent>(this)
    // view model rendering data
    val newsList = MutableLiveData<List<DirectListModel>>()
    // loadState is used to store loading status to display the corresponding layout
    val loadState = MutableLiveData(LoadState.INITIAL_STATE)
    // next page to request
    private var page = 1

    val loading = MutableLiveData(false)

    /**
     * The loading flag and delayTime go to launchWithLoading. handleLoadError runs through
     * onError, which passes the throwable, or null on success.
     */
    fun loadNewsForTag(delayTime: Long, tagId: String) =
        launchWithLoading(loading, delayTime) { fetchNewsPage(tagId) }.onError { handleLoadError(it) }

    // determination of current status and status when loading starts
    // status is changed from blank page to refresh page
    // status is changed from done to additional loading
    // status is changed from initial page to first loading page
    private fun startLoading() {
        // The let yields a new state only for BLANK_PAGE, DONE and INITIAL_STATE. Any other state,
        // or a null value, returns early and leaves loadState unchanged, so a load already in
        // progress keeps its state.
        loadState.value = loadState.value?.let {
            if (it == LoadState.BLANK_PAGE) LoadState.BLANK_REFRESH
            else if (it == LoadState.DONE) LoadState.ADDITIONAL_LOADING
            else if (it == LoadState.INITIAL_STATE) LoadState.FIRST_LOADING
            else return
        } ?: return
    }

    // page status: page must always be 1 when loading first page
    private suspend fun fetchNewsPage(tagId: String) {
        startLoading()
        // Reset before the request so every call fetches the first page. After a successful fetch
        // page becomes 2. If getNews throws, page stays 1 and newsList keeps its old value.
        page = 1
        val news = newsRepository.getNews(1, tagId)
        newsList.value = news
        page++
    }

    /** Loads the next page and adds it to the list; an empty page means there are no more (NONE_TOPICS). */
    fun loadMore(tagId: String) =
        launchWithLoading(loading, 0) {
            startLoading()
            val news = newsRepository.getNews(page, tagId)
            newsList.value = newsList.value.orEmpty() + news
            page++
            if (news.isEmpty()) loadState.value = LoadState.NONE_TOPICS
        }.onError { handleLoadError(it) }

    // called when loading finishes; a null throwable means success
    private fun handleLoadError(throwable: Throwable?) {
        when (loadState.value) {
            LoadState.FIRST_LOADING,
            LoadState.BLANK_REFRESH -> {
                // Only a first load or a blank refresh can end in BLANK_PAGE. A failure there
                // leaves an empty page that the next startLoading turns into BLANK_REFRESH.
                loadState.value = if (throwable != null) LoadState.BLANK_PAGE else LoadState.DONE
            }
            // Additional loading always returns to DONE, whether or not it failed, so the list
            // already shown is kept.
            LoadState.ADDITIONAL_LOADING -> loadState.value = LoadState.DONE
            else -> return
        }
    }

    /*
     * Listener section.
     */

    fun onTopicsClick(topics: DirectListModel.Topics) {
        // Log Open News Event
        val event = AnalyticsEvent.AnalyticsOpenNews(topics.id, topics.title, topics.url)
        analyticsWrapper.logEvent(event)
        // Open News Detail
        events.send(UiEvent.OpenArticleDetail(topics.url))
    }

    override fun onPromotionVideoClick(promotionVideo: DirectListModel.PromotionVideo) {
        // Log Open Video Event
        val event = AnalyticsEvent.AnalyticsPromotionView(promotionVideo.category.orEmpty(), promotionVideo.youTubeId)
        analyticsWrapper.logEvent(event)
        // Open YouTube Video
        events.send(UiEvent.OpenYouTubePlayer(promotionVideo.youTubeId))
    }

    override fun onPromotionVideoDetailClick(promotionVideo: DirectListModel.PromotionVideo) {
        // Log Open Video Event
        val event = AnalyticsEvent.AnalyticsOpenPromotionVideo(promotionVideo.youTubeId, promotionVideo.id, 0)
        analyticsWrapper.logEvent(event)
        // Open Video Detail
        events.send(UiEvent.OpenPromotionVideoDetail(promotionVideo))
    }

    fun onAppNewsClick(appNews: DirectListModel.AppNews) {
        // Log Open News Event
        val event = AnalyticsEvent.AnalyticsOpenNews(appNews.id, appNews.title, appNews.id)
        analyticsWrapper.logEvent(event)
        // Open News Detail
        events.send(UiEvent.OpenAppNewsDetail(appNews.detail))
    }

    /**
     * Kept empty to satisfy PromotionVideoListener, so viewing a video tracks no event.
     */
    override fun onPromotionVideoViewed(promotionVideo: DirectListModel.PromotionVideo) {
        // Intentionally does nothing
    }

    // loading states of the list
    enum class LoadState(val blank: Boolean, val appending: Boolean) {
        INITIAL_STATE(false, false),
        FIRST_LOADING(false, false),
        ADDITIONAL_LOADING(false, true),
        DONE(false, false),
        NONE_TOPICS(false, false),
        BLANK_PAGE(true, false),
        BLANK_REFRESH(false, false)
    }

    // define other ui events
    sealed class UiEvent : ViewEvent {
        object NoneEvent : UiEvent()

        data class OpenArticleDetail(val url: String) : UiEvent()
        data class OpenYouTubePlayer(val youTubeId: String) : UiEvent()
        data class OpenPromotionVideoDetail(val promotionVideo: DirectListModel.PromotionVideo) : UiEvent()
        data class OpenAppNewsDetail(val appNewsDetail: AppNewsDetail) : UiEvent()
    }
}
