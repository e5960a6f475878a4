package jp.co.jaldavan.entry.ui.main.news.tab.common

import analytics.AnalyticsWrapper
import analyticsevent.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apierror.ApiErrorPolicy
import api.ApiException
import appnews.AppNewsDetail
import coroutine.CoroutineContextProvider
import coroutineutil.launchWithDelay
import directlist.DirectListModel
import newstab.AllTabUiState
import newstab.DirectTabContract
import newstab.DirectTabContract.DirectTabContractHelper
import directtab.toDirectListModels
import dispatcher.DispatcherHolder
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listener.NewsActionListener
import listener.NintendoDirectListener
import news.NewsRepository
import newstab.NewsTab
import newstab.NewsTabRepository
import event.EventChannel
import event.ViewEvent

/**
 * ニュース各タブ共通のViewModel
 */
class CommonTabViewModel(
    private val contextProvider: CoroutineContextProvider,
    private val newsRepository: NewsRepository,
    private val analyticsWrapper: AnalyticsWrapper,
    private val newsTabRepository: NewsTabRepository,
    private val dispatcherHolder: DispatcherHolder
) : ViewModel(), DirectTabContract,
    NintendoDirectListener, NewsActionListener, CoroutineScope {

    sealed class Event : ViewEvent {
        data class OpenYouTubePlayer(val youTubeId: String) : Event()
        data class OpenPromotionVideoDetail(val promotionVideo: DirectListModel.PromotionVideo) :
            Event()

        data class OpenAppNewsDetail(val appNewsDetail: AppNewsDetail) : Event()
        data class OpenTopicsDetail(val url: String) : Event()
    }


    /**
     * Every launch in this class uses the provider's context, so cancelling it in onCleared stops
     * all work started here.
     */
    override val coroutineContext: CoroutineContext
        get() = contextProvider.coroutineContext

    // UI
    private val uiStateData = MutableLiveData<AllTabUiState>(AllTabUiState.Initial)
    override val uiState: MutableLiveData<AllTabUiState> get() = uiStateData

    /**
     * Evaluated once, on first access. newsTabType must be set before loadNews runs, or this
     * throws IllegalArgumentException; a later change to newsTabType is not seen.
     */
    val requiredTabType: Lazy<NewsTab.TabType> = lazy {
        newsTabType ?: throw IllegalArgumentException("news tab type = null")
    }
    var newsTabType: NewsTab.TabType? = null

    /**
     * ビュー起動イベントチャンネル
     */
    val eventChannel = EventChannel<Event>(this)

    /**
     * 表示データ
     */
    val items = arrayListOf<DirectListModel>()

    val loading = MutableLiveData(false)

    private var page = 0

    /**
     * ローディングの設定
     */
    override fun setLoading(loading: Boolean) {
        DirectTabContractHelper.setLoading(this, loading)
    }

    /**
     * プロモーション動画視聴回数追加イベント受信処理（実装なし）
     */
    override fun onPromotionVideoViewed(promotionVideo: DirectListModel.PromotionVideo) {
    }

    /**
     * プロモーション動画再生イベント受信処理
     */
    override fun onPromotionVideoPlay(promotionVideo: DirectListModel.PromotionVideo) {
        analyticsWrapper.track(
            AnalyticsEvent.AnalyticsPromotionView(
                promotionVideo.title,
                promotionVideo.youTubeId
            )
        )
        // Tracking is done before the event is sent, so the view event is never sent without the
        // analytics event.
        eventChannel.send(Event.OpenYouTubePlayer(promotionVideo.youTubeId))
    }

    /**
     * プロモーション動画詳細表示イベント受信処理
     */
    override fun onPromotionVideoDetail(promotionVideo: DirectListModel.PromotionVideo) {
        analyticsWrapper.track(
            AnalyticsEvent.AnalyticsOpenPromotion(
                promotionVideo.youTubeId,
                promotionVideo.id,
                0
            )
        )
        eventChannel.send(Event.OpenPromotionVideoDetail(promotionVideo))
    }

    /**
     * アプリ告知表示イベント
     */
    override fun onAppNewsClick(appNews: DirectListModel.AppNews) {
        // The news id is passed in both the first and third positions.
        analyticsWrapper.track(AnalyticsEvent.AnalyticsOpenNews(appNews.id, appNews.title, appNews.id))
        eventChannel.send(Event.OpenAppNewsDetail(appNews.detail))
    }

    /**
     * エラーの表示
     */
    override fun onError(throwable: Throwable?, data: List<DirectListModel>?) {
        DirectTabContractHelper.handleError(this, data, throwable)
    }

    /**
     * データの初期値設定
     */
    override fun loadInitializeData(isShowIndicator: Boolean, delayMillis: Long) {
        // With the indicator, loading is driven by launchWithDelay, which waits delayMillis first;
        // without it, the load starts at once and loading is not touched.
        val job: Job = if (isShowIndicator) {
            launchWithDelay(
                dispatcher = this,
                loading = loading,
                delayMillis = delayMillis
            ) {
                loadNews()
            }
        } else {
            launch {
                loadNews()
            }
        }
        // Runs whether the load succeeded, failed or was cancelled. When nothing is loaded, an
        // IOException or ApiException shows the error state; any other outcome, or any case with
        // items, shows the items instead.
        job.invokeOnCompletion { err ->
            if (items.isEmpty()) {
                if (err is IOException || err is ApiException) {
                    DirectTabContractHelper.showError(this, error = err)
                } else {
                    DirectTabContractHelper.showError(this, data = items)
                }
            } else {
                DirectTabContractHelper.showError(this, data = items)
            }
            // Called after the error display, so a retryable ApiException also starts a background
            // refresh while the error is on screen.
            handleError(err)
        }
    }

    /**
     * ニュースデータのロード
     */
    internal suspend fun loadNews() {
        // The second argument is null on the initial load.
        val newsList = newsRepository.fetchNews(
            requiredTabType.value.id,
            null
        )
        val listModels = newsList.toDirectListModels()
        // Reset to 1 after every full load, so paging restarts from the first page.
        page = 1
        // Replaced only after the fetch succeeds. A failed fetch throws before this point, so the
        // previous items stay in place.
        items.run {
            clear()
            addAll(listModels)
        }
    }

    override fun onRetry() {
        launch {
            refreshNews(this@CommonTabViewModel)
        }.invokeOnCompletion(onRefreshCompleted(this))
    }

    private fun handleError(throwable: Throwable?) {
        // Only an ApiException carries an error code. A null throwable or any other exception
        // gives null here, so no retry is started.
        val code = (throwable as? ApiException)?.errorCode
        val isRetryable = code != null && ApiErrorPolicy.isRetryable(code)
        if (isRetryable) {
            launch(dispatcherHolder.dispatcher) {
                refreshAfterError(this@CommonTabViewModel)
            }
        }
    }

    // onCleared()時の処理
    public override fun onCleared() {
        // コルーチンのキャンセル
        coroutineContext.cancel()
    }
}
