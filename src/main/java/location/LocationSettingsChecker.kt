package location

import standin.Location

/** Reads the device's location permission and settings switch. */
class LocationSettingsChecker {
    /**
     * Both read the current values on each call; nothing is cached here.
     */
    fun isPermissionGranted() = Location.permissionGranted

    fun isEnabled() = Location.enabled
}
