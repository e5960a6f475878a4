/*
 * Drives the GPS check-in screen by exposing the check-in state machine's flows as LiveData and
 * moving it between states when location settings or permission change. After each such change
 * requestLocationUpdates asks locationUseCase to start updates and, only if that succeeds,
 * replaces the fetch job and restarts a 5-second timeout that notifies unavailable location
 * status. locationJob and timeOutJob hold at most one running job each, and the previous one is
 * cancelled before a new one is stored. The dialog callbacks post navigation events or reset the
 * cache and state.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.top

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkin.CheckInGPSCaches
import checkin.CheckInGPSFetcher
import checkin.CheckInGPSFetcherImpl
import checkin.CheckInGPSStorage
import checkin.LocationSettingStorage
import launcher.CoroutineLauncher
import launcher.ScopeLauncherImpl
import event.DialogActionListener
import event.EventChannel
import event.ViewEvent
import gpsstate.CheckInGPSStateMachine
import gpsstate.CheckInState
import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import location.LocationSettingsChecker
import location.LocationUseCase
import location.UserLocationNotifier
import checkin.CheckInRepository

class CheckInGPSViewModel(
    private val checkInRepository: CheckInRepository,
    private val locationUseCase: LocationUseCase,
    private val userLocationNotifier: UserLocationNotifier,
    checkInGPSFetcher: CheckInGPSFetcherImpl,
    private val locationSettingsChecker: LocationSettingsChecker,
    private val locationSettingStorage: LocationSettingStorage,
    private val checkInGPSStorage: CheckInGPSStorage,
    private val checkInGPSCaches: CheckInGPSCaches,
    private val checkInGPSStateMachine: CheckInGPSStateMachine,
    delegate: ScopeLauncherImpl
) : ViewModel(), DialogActionListener, CoroutineLauncher by delegate {

    /**
     * Re-declared as the interface type so the rest of the class uses only CheckInGPSFetcher.
     */
    private val checkInGPSFetcher: CheckInGPSFetcher = checkInGPSFetcher

    val stateLiveData = checkInGPSStateMachine.state.launchLiveData(viewModelScope)
    val loadingLiveData = checkInGPSStateMachine.loading.launchLiveData(viewModelScope)
    val errorLiveData = checkInGPSStateMachine.error.launchLiveData(viewModelScope)
    val retryLiveData = checkInGPSStateMachine.retry.launchLiveData(viewModelScope)

    val viewEvents = EventChannel<UiEvent>(viewModelScope)

    private var locationJob: Job? = null
    private var timeOutJob: Job? = null


    override fun navigateBack() {
        viewEvents.value = UiEvent.NavigateBack
    }

    /**
     * Caches are cleared before the state returns to Idle, so observers of Idle see an empty
     * cache.
     */
    override fun resetCheckIn() {
        checkInGPSCaches.clear()
        checkInGPSStateMachine.state.value = CheckInState.Idle
    }

    fun isCheckedIn() = checkInGPSStorage.isCheckedIn()

    fun clearCheckIn() = checkInGPSStorage.clear()

    fun requestLocationUpdates() {
        viewModelScope.let { scope ->
            if (locationUseCase.startUpdates(scope)) {
                locationJob?.cancel()
                resetTimeOutTimer()
                locationJob = viewModelScope.launchSafely(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                    // Passes the ViewModel itself to fetch.
                    locationUseCase.fetch(this@CheckInGPSViewModel)
                }
            }
        }
    }

    fun onLocationSettingsChanged() {
        // Transitions happen only with cached data: Idle becomes Checking, Ready becomes Waiting,
        // others stay. Updates are requested in every case.
        if (!checkInGPSCaches.isEmpty) {
            val state = checkInGPSStateMachine.state
            when (state.value) {
                CheckInState.Idle -> state.value = CheckInState.Checking
                CheckInState.Ready -> state.value = CheckInState.Waiting
                else -> Unit
            }
        }
        requestLocationUpdates()
    }

    fun onPermissionChanged() {
        val state = checkInGPSStateMachine.state
        // Any Active subtype becomes Granted and Ready becomes Denied; other states are left
        // unchanged before updates are requested.
        when (state.value) {
            is CheckInState.Active -> state.value = CheckInState.Granted
            CheckInState.Ready -> state.value = CheckInState.Denied
            else -> Unit
        }
        requestLocationUpdates()
    }

    fun resetTimeOutTimer() {
        // Each call cancels the pending timer, so the notice fires 5000 ms after the latest reset.
        // Example: resets at t=0 and t=3000 notify at t=8000.
        timeOutJob?.cancel()
        timeOutJob = viewModelScope.launchSafely(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            delay(5000L)
            userLocationNotifier.notify(viewModelScope, UserLocationStatus.UnavailableLocationStatus.INSTANCE)
        }
    }

    /**
     * Dismissal needs no action here.
     */
    override fun onDialogDismissed() {}

    sealed class UiEvent : ViewEvent {
        object NavigateBack : UiEvent()
        object ShowError : UiEvent()
    }
}
