// Stand-in for the device's location service, a device: it gives the permission, the settings
// switch and the positions that a test sets.
package standin

import kotlinx.coroutines.flow.MutableStateFlow

object Location {
    /** Whether the app may read the location (the permission). */
    @Volatile var permissionGranted = true

    /** Whether location is switched on in the device's settings. */
    @Volatile var enabled = true

    /** Whether the device can find its position at all (false: no provider answers). */
    @Volatile var available = true

    /** The current fix as (latitude, longitude); null while the device has none yet. */
    val position = MutableStateFlow<Pair<Double, Double>?>(null)

    fun reset() {
        permissionGranted = true
        enabled = true
        available = true
        position.value = null
    }
}
