package location

import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The user's location state as the GPS check-in screens show it; null before any update. */
class UserLocationNotifier {
    private val current = MutableStateFlow<UserLocationStatus?>(null)
    val status: StateFlow<UserLocationStatus?> = current.asStateFlow()

    /** Sets [status]; a time-out (Unavailable) after a position was found keeps the position, as the device has one. */
    fun notify(scope: CoroutineScope, status: UserLocationStatus) {
        // Only Unavailable after Located is dropped, and only while the device still reports a
        // location available. Any other status replaces the current one.
        if (status is UserLocationStatus.UnavailableLocationStatus && current.value is UserLocationStatus.Located && standin.Location.available) return
        current.value = status
    }
}
