package location

import checkin.CheckInGPSFetcher
import gpsstate.CheckInGPSStateMachine
import gpsstate.CheckInState
import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus
import kotlinx.coroutines.CoroutineScope
import launcher.CoroutineLauncher
import standin.Location

/**
 * Location updates for the GPS check-in: [startUpdates] tells whether updates can run (permission
 * and settings), [fetch] follows the device's fixes, reports each as a [UserLocationStatus] and
 * loads the events and points around a found position.
 */
class LocationUseCase(
    private val checker: LocationSettingsChecker,
    private val notifier: UserLocationNotifier,
    private val fetcher: CheckInGPSFetcher,
    private val stateMachine: CheckInGPSStateMachine
) {
    fun startUpdates(scope: CoroutineScope): Boolean {
        // Checked in this order, so a missing permission is reported even when the settings switch
        // is also off.
        val status = when {
            !checker.isPermissionGranted() -> UserLocationStatus.DeniedLocationStatus.INSTANCE
            !checker.isEnabled() -> UserLocationStatus.DisabledLocationStatus.INSTANCE
            !Location.available -> UserLocationStatus.UnavailableLocationStatus.INSTANCE
            else -> null
        }
        if (status != null) {
            notifier.notify(scope, status)
            // Only a denied permission gives Denied. A switched-off setting or no location gives
            // Idle.
            stateMachine.state.value = if (status is UserLocationStatus.DeniedLocationStatus) CheckInState.Denied else CheckInState.Idle
            return false
        }
        // True means nothing was reported, so the caller may go on to fetch.
        return true
    }

    /** Follows the fixes until cancelled: Searching while there is none, Located with the events and points loaded for each. */
    suspend fun fetch(launcher: CoroutineLauncher) {
        Location.position.collect { position ->
            val scope = CoroutineScope(kotlin.coroutines.coroutineContext)
            if (position == null) {
                notifier.notify(scope, UserLocationStatus.SearchingLocationStatus.INSTANCE)
                stateMachine.state.value = CheckInState.Checking
                return@collect
            }
            val located = UserLocationStatus.Located(position.first, position.second)
            stateMachine.loading.value = true
            try {
                fetcher.fetch(located)
                // A successful load clears the last error.
                stateMachine.error.value = null
                stateMachine.state.value = CheckInState.Ready
            } catch (e: Exception) {
                // Cancellation is rethrown to stop collecting. Other failures are kept in error,
                // and collection goes on with the next fix.
                if (e is kotlinx.coroutines.CancellationException) throw e
                stateMachine.error.value = e
            } finally {
                stateMachine.loading.value = false
            }
            // Reported after the load, so the points a screen shows for Located are the ones around it.
            notifier.notify(scope, located)
        }
    }
}
