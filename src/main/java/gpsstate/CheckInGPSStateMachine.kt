package gpsstate

import kotlinx.coroutines.flow.MutableStateFlow

/** The GPS check-in top screen's state, loading flag, last load error and retry request. */
class CheckInGPSStateMachine {
    /**
     * Starts idle, not loading, with no error and no retry.
     */
    val state = MutableStateFlow<CheckInState>(CheckInState.Idle)
    val loading = MutableStateFlow(false)
    val error = MutableStateFlow<Throwable?>(null)
    /**
     * A StateFlow drops a value equal to the current one, so setting true while already true emits
     * nothing.
     */
    val retry = MutableStateFlow(false)
}
