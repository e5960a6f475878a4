/*
 * Drives the GPS check-in history screen by passing itself to CheckInGPSHistoryStateMachine as its
 * callback and exposing the machine's state, loading and list flows as LiveData tied to
 * viewModelScope. A load fetches the histories from CheckInGPSRepository and hands them to the
 * machine. If the load job ends with any cause, the state becomes Failed. Back clicks go out as a
 * one-off UiState.Idle event.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shared.core.lib.data.checkin.gps.CheckInGPSRepository
import app.shared.core.lib.ui.checkin.gps.history.CheckInGPSHistoryState
import app.shared.core.lib.ui.checkin.gps.history.CheckInGPSHistoryStateMachine
import app.shared.core.lib.util.coroutine.LaunchSafe
import event.EventChannel as EventLiveData
import event.ViewEvent as GameHistoryEventMarker
import app.shared.core.lib.util.event.OpinionListener

class CheckInGPSHistoryViewModel(
    private val checkInGPSRepository: CheckInGPSRepository,
    checkInGPSHistoryStateMachineFactory: CheckInGPSHistoryStateMachine.Factory,
    launchSafe: LaunchSafe
) :
    ViewModel(),
    OpinionListener,
    CheckInGPSHistoryStateMachine.Callback,
    LaunchSafe by launchSafe {

    val navigateBackEvent = EventLiveData<UiState>(viewModelScope)
    val stateMachine = CheckInGPSHistoryStateMachine(this)
    val state = stateMachine.state.asLiveDataSafeIn(viewModelScope)
    val loading = stateMachine.loading.asLiveDataSafeIn(viewModelScope)
    @JvmField val listState = stateMachine.listState.asLiveDataSafeIn(viewModelScope)
    val event get() = navigateBackEvent

    override fun initialLoad() {
        viewModelScope.launchSafe {
            // The state machine picks the success or empty state from the loaded list.
            stateMachine.success(checkInGPSRepository.getHistories())
        }.invokeOnCompletion {
            // A non-null cause covers both a thrown exception and cancellation, such as the view
            // model being cleared in the middle of a load.
            if (it != null) {
                stateMachine.state.value = CheckInGPSHistoryState.Failed
            }
        }
    }

    override fun onRetry() {
        // Not implemented.
    }

    fun onActionClick() {
        // Only Checked and Failed lead to another load: Checked becomes Loading and Failed becomes
        // Reloading. Any other state, such as Loading itself, returns here without reloading.
        val nextState = when (stateMachine.state.value) {
            CheckInGPSHistoryState.Checked -> CheckInGPSHistoryState.Loading
            CheckInGPSHistoryState.Failed -> CheckInGPSHistoryState.Reloading
            else -> return
        }
        stateMachine.state.value = nextState
        stateMachine.callback.initialLoad()
    }

    override fun onBackClick() {
        navigateBackEvent.send(UiState.Idle)
    }

    /**
     * Has a single object, so the back event carries no data.
     */
    sealed class UiState : GameHistoryEventMarker {
        object Idle : UiState()
    }
}
