/*
 * Loads one app news item for a detail screen and reports the outcome through a state machine that
 * receives this ViewModel as its actions. initialLoad moves the state to Loaded or Failed. retry
 * steps the state back from Error or Failed before loading again. The close button sends Dismissed
 * over the event channel. Coroutine launching is delegated to the injected ScopeLauncherImpl.
 */
package jp.co.jaldavan.entry.ui.main.news.appnewsdetail

import analytics.AnalyticsWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiException
import jp.co.jaldavan.entry.core.error.ErrorCode
import launcher.CoroutineLauncher
import launcher.ScopeLauncherImpl
import event.EventChannel
import event.ScreenActions
import event.ViewEvent
import kotlinx.coroutines.CoroutineStart
import news.NewsRepository
import kotlin.coroutines.EmptyCoroutineContext

class AppNewsDetailFragmentViewModel(
    private val newsRepository: NewsRepository,
    appNewsDetailStateMachineFactory: AppNewsDetailStateMachine.Factory,
    viewModelDelegate: ScopeLauncherImpl,
    private val analyticsWrapper: AnalyticsWrapper
) : ViewModel(), ScreenActions, AppNewsDetailStateMachine.Actions, CoroutineLauncher by viewModelDelegate {
    interface AppNewsDetailEvent : ViewEvent {
        data class OpenAppNewsDetail(val appNewsId: String) : AppNewsDetailEvent
        data class OpenWeb(val url: String) : AppNewsDetailEvent
        data class OpenYoutube(val videoId: String) : AppNewsDetailEvent
        object Dismissed : AppNewsDetailEvent
    }

    val eventChannel = EventChannel<AppNewsDetailEvent>(viewModelScope)
    private val stateMachine =
        appNewsDetailStateMachineFactory.create(
            this
        )
    val uiState = stateMachine.state

    init {
        stateMachine.effects.asLiveData(viewModelScope)
    }

    override fun onScreenShown() {
    }

    override fun initialLoad(appNewsId: String?) {
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            // A null id throws ApiException, and a non-numeric id throws NumberFormatException
            // from toInt. Both end the job with an error, so the completion handler sets Failed.
            val id = appNewsId?.toInt()
                ?: throw ApiException(ErrorCode.UNKNOWN_CLIENT_ERROR, "appNewsId is Null")

            val appNews = newsRepository.fetchAppNewsDetail(id)
            stateMachine.state.value = AppNewsDetailState.Loaded(appNews.data)
        }.invokeOnCompletion {
            // Any non-null cause, cancellation included, sets Failed with the raw id string, while
            // a normal completion leaves Loaded in place.
            if (it != null) {
                stateMachine.state.value = AppNewsDetailState.Failed(appNewsId)
            }
        }
    }

    override fun onCloseClick() {
        // Closing is reported as a one-off event rather than as a state change.
        eventChannel.send(AppNewsDetailEvent.Dismissed)
    }

    fun retry(appNewsId: String?) {
        // Only Error and Failed are retried: Error first goes to Idle and Failed to Loading. Any
        // other state returns without loading, so a retry while Loaded does nothing.
        when (stateMachine.state.value) {
            is AppNewsDetailState.Error -> {
                stateMachine.state.value = AppNewsDetailState.Idle
            }
            is AppNewsDetailState.Failed -> {
                stateMachine.state.value = AppNewsDetailState.Loading
            }
            else -> return
        }
        // The reload runs through the machine's actions with the same id, not through a direct
        // call.
        stateMachine.actions.initialLoad(appNewsId)
    }
}
