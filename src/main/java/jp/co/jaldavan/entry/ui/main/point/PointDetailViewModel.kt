/*
 * Drives a points detail screen by exposing the user's points from a session-driven flow and a
 * small state machine that loads goods shelves from the repository. refresh first moves the state
 * according to the current state and the refresh type, then picks loading and force flags from the
 * new state and launches a repository load. When the load completes, successfully or not, the last
 * shelves obtained are mapped into Done, or the state falls back to Loading if none were ever
 * received. openWeb delivers web-open actions through a channel the screen collects.
 */
package jp.co.jaldavan.entry.ui.main.point

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.jaldavan.entry.ui.main.mypage.point.model.PointGoodsShelf
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import session.SessionLiveDataHolder
import launcher.CoroutineLauncher
import launcher.ScopeLauncherImpl
import api.ApiException
import jp.co.jaldavan.entry.core.error.ErrorCode
import vf.PointRepository
import storage.AppPropertiesStorage
import analytics.AnalyticsWrapper
import am.PointsFlow
import im.PointsData
import pointgoods.PointGoodsShelfItem
import event.EventChannel
import event.ViewEvent
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext

@HiltViewModel
class PointDetailViewModel
@Inject
internal constructor(
    private val pointRepository: PointRepository,
    private val appPropertiesStorage: AppPropertiesStorage,
    private val analyticsWrapper: AnalyticsWrapper,
    private val sessionHolder: SessionLiveDataHolder,
    savedStateHandle: SavedStateHandle,
    private val scopeLauncher: ScopeLauncherImpl,
) : ViewModel(), CoroutineLauncher by scopeLauncher {
    // Read once from navigation arguments; when true, the first load from Idle shows loading.
    private val isPushTransition: Boolean =
        PointDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).isPushTransition

    val pointsLiveData: LiveData<PointsData> =
        PointsFlow(sessionHolder.asLiveData(), pointRepository).toLiveData(viewModelScope)

    val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Initial)

    val uiState: LiveData<ViewState> = state.toLiveData(viewModelScope)

    val openEvent: EventChannel<Action> = EventChannel(viewModelScope)

    // Last shelf list the repository returned; stays null until a load yields shelves and is kept
    // when later loads fail.
    private var shelves: List<PointGoodsShelf>? = null

    // True only while the state is Refreshing, so the refresh indicator follows Retry-driven
    // loads.
    @OptIn(ExperimentalCoroutinesApi::class)
    val isRefreshing: LiveData<Boolean> =
        state.mapLatest { it is ViewState.Refreshing }.toLiveData(viewModelScope)

    fun refresh(refreshType: RefreshType) {
        // Initial becomes Idle whatever the type; Retry turns Done or Loading into Refreshing;
        // Manual turns Loading into Failed. Idle, Refreshing and Failed return here, so no second
        // load starts while one of those is current.
        when (state.value) {
            ViewState.Initial -> {
                state.value = ViewState.Idle
            }
            is ViewState.Done -> {
                when (refreshType) {
                    RefreshType.Manual -> {
                        // noop
                    }
                    RefreshType.Silent -> {
                        // noop
                    }
                    RefreshType.Retry -> {
                        state.value = ViewState.Refreshing
                    }
                }
            }
            ViewState.Loading -> {
                when (refreshType) {
                    RefreshType.Manual -> {
                        state.value = ViewState.Failed
                    }
                    RefreshType.Silent -> {
                        // noop
                    }
                    RefreshType.Retry -> {
                        state.value = ViewState.Refreshing
                    }
                }
            }
            else -> return
        }

        // For example, the first call goes Initial to Idle, giving force true and showLoading true
        // only for a push transition or when the session has no value yet; a Manual refresh from
        // Done keeps Done and gives (true, false).
        val (showLoading, force) =
            when (state.value) {
                ViewState.Idle -> {
                    Pair(isPushTransition || sessionHolder.asLiveData().value == null, true)
                }
                is ViewState.Done -> {
                    Pair(true, false)
                }
                ViewState.Loading -> {
                    Pair(true, false)
                }
                ViewState.Refreshing -> {
                    Pair(true, true)
                }
                ViewState.Failed -> {
                    Pair(true, true)
                }
                else -> return
            }

        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                val result = pointRepository.load(showLoading, force)
                // Shelves are replaced only when the result carries them, so an error result
                // leaves the previous list in place.
                result.shelves?.let { shelves = it.toList() }
                // Rethrowing makes the job end exceptionally, but the completion handler below
                // still runs.
                result.error?.let { throw it }
            }
            .invokeOnCompletion {
                // Runs after success or failure alike, so the state always leaves Refreshing or
                // Failed once the load finishes.
                val listState =
                    shelves
                        ?.map { PointGoodsShelfItem.PointGoodsShelfMapper.map(it) }
                        ?.let { ViewState.Done(it) }
                        ?: ViewState.Loading
                state.value = listState
            }
    }

    fun openWeb(url: String?) {
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            // A null url throws inside the coroutine, so no OpenWeb action is sent.
            val webUrl = url ?: throw ApiException(ErrorCode.UNDEFINED_APP_CONFIG)
            openEvent.send(Action.OpenWeb(webUrl))
        }
    }

    // Initial exists only before the first refresh; Done carries the mapped shelf items.
    sealed class ViewState {
        object Initial : ViewState()

        object Idle : ViewState()

        object Loading : ViewState()

        object Refreshing : ViewState()

        object Failed : ViewState()

        data class Done(val shelfList: List<PointGoodsShelfItem>) : ViewState()
    }

    sealed class RefreshType {
        object Manual : RefreshType()

        object Silent : RefreshType()

        object Retry : RefreshType()
    }

    // One-off actions for the screen, sent through openEvent rather than held as state.
    sealed class Action : ViewEvent {
        object Dismiss : Action()

        data class OpenWeb(val url: String) : Action()

        data class OpenShelf(val pointGoodsShelf: PointGoodsShelf) : Action()
    }
}
