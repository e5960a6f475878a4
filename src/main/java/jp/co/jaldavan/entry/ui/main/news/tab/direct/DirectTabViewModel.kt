package jp.co.jaldavan.entry.ui.main.news.tab.direct

import analytics.AnalyticsWrapper
import analyticsevent.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiException
import listener.DirectItemClickListener
import playdirect.NintendoDirectChecker
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import coroutine.CoroutineContextProvider
import launcher.CoroutineLauncher
import launcher.ScopeLauncherImpl
import news.NewsRepository
import directlist.DirectListModel
import newstab.AllTabUiState
import newstab.DirectTabContract
import event.EventChannel
import event.ViewEvent

/**
 * Nintendo Direct情報一覧（All、Directのみ）のロジックのViewModel.
 */
class DirectTabViewModel @Inject constructor(
    private val contextProvider: CoroutineContextProvider,
    private val newsRepository: NewsRepository,
    private val analyticsWrapper: AnalyticsWrapper,
    private val playDirectSequence: NintendoDirectChecker,
    private val scopeLauncher: ScopeLauncherImpl
) : ViewModel(), DirectTabContract,
    DirectItemClickListener,
    CoroutineScope,
    CoroutineLauncher by scopeLauncher {

    override val coroutineContext: CoroutineContext
        get() = contextProvider.coroutineContext

    override val uiState = MutableLiveData<AllTabUiState>(AllTabUiState.Initial)
    val events = EventChannel<UiEvent>(this)
    val directItems = ArrayList<DirectListModel>()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var loadStatus = 0

    override fun cancelCoroutines() {
        // This cancels the Job in the context from contextProvider, which stops every coroutine
        // started through launch on this scope, including pending loads.
        coroutineContext.cancel()
    }

    /**
     * Direct情報の取得.
     */
    private suspend fun loadDirects() {
        // 0.getDirectList.APIコール-------------------------------------------------------------
        val directList = newsRepository.getDirectList(null)
        // Set only after getDirectList returns normally; if that call throws, loadStatus keeps its
        // previous value.
        loadStatus = 1

        // 1.モデル更新--------------------------------------------------------------------------
        directItems.clear()
        // The clear and addAll run only after a successful call, so a failed call keeps the
        // previous items rather than leaving the list empty.
        directItems.addAll(directList)
    }

    /**
     * 再取得する.
     */
    override fun refresh() {
        launch { loadDirects() }
            .invokeOnCompletion {
                // Runs on success, failure and cancellation alike. The cause `it` is null when
                // loadDirects finished normally.
                if (directItems.isNullOrEmpty()) {
                    // Only IOException and ApiException are passed on as a throwable; any other
                    // failure, or success with an empty list, goes through the list overload
                    // instead.
                    if (it is IOException || it is ApiException) {
                        showError(throwable = it)
                    } else {
                        showError(directItems)
                    }
                } else {
                    // With items present, the list overload is used even if this reload failed, so
                    // existing items stay in place of an error.
                    showError(directItems)
                }
            }
    }

    override fun loadInitializeData(needDisplayLoading: Boolean, timeout: Long) {
        val loadJob = if (needDisplayLoading) {
            // launchWhileLoading receives isLoading, so the loading flag is driven only on this
            // path; the plain launch below leaves it untouched.
            launchWithLoading(isLoading, timeout) { loadDirects() }
        } else {
            launch { loadDirects() }
        }
        // 取得済みのデータがない場合のみエラーを表示する
        loadJob.invokeOnCompletion {
            if (directItems.isNullOrEmpty()) {
                if (it is IOException || it is ApiException) {
                    showError(throwable = it)
                } else {
                    showError(directItems)
                }
            } else {
                showError(directItems)
            }
        }
    }

    /**
     * サムネイルがクリックした時のハンドル.
     */
    override fun onThumbnailClicked(nintendoDirect: DirectListModel.NintendoDirect) {
        viewModelScope.launch {
            // A PlayDirectFailure still opens playback, in the YouTube player with its youTubeId;
            // success opens the dialog shown before a Direct.
            when (val result = playDirectSequence.checkPlayDirect(nintendoDirect)) {
                is NintendoDirectChecker.PlayDirectResult.PlayDirectFailure -> events.send(UiEvent.OpenYouTubePlayer(result.youTubeId))
                NintendoDirectChecker.PlayDirectResult.PlayDirectSuccess -> events.send(UiEvent.OpenBeforeDirectDialog(nintendoDirect))
            }
        }
    }

    /**
     * Nintendo Directのリンククリック時のハンドル.
     */
    override fun onDirectUrlClicked(nintendoDirect: DirectListModel.NintendoDirect) {
        // With no directNintendoDetail, neither the analytics event nor the navigation event is
        // sent.
        nintendoDirect.nintendoDirectDetail?.let { detail ->
            analyticsWrapper.track(
                AnalyticsEvent.AnalyticsOpenLink(
                    linkName = detail.title,
                    linkUrl = detail.url
                )
            )
            events.send(UiEvent.OpenDirectUrl(detail.url))
        }
    }

    sealed class UiEvent : ViewEvent {
        data class OpenDirectUrl(
            val directUrl: String
        ) : UiEvent()

        data class OpenYouTubePlayer(
            val youTubeId: String
        ) : UiEvent()

        data class OpenStoreUrl(
            val storeUrl: String
        ) : UiEvent()

        data class OpenBeforeDirectDialog(
            val nintendoDirect: DirectListModel.NintendoDirect
        ) : UiEvent()
    }
}
