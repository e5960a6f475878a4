package checkin

import android.content.SharedPreferences

/** Whether the GPS check-in's first-use dialog has been agreed to. */
class LocationSettingStorage(private val preferences: SharedPreferences) {
    /**
     * Reads false until first set. apply() saves in the background, but later reads see the new
     * value at once.
     */
    var isAgreed: Boolean
        get() = preferences.getBoolean("gps_location_agreed", false)
        set(value) = preferences.edit().putBoolean("gps_location_agreed", value).apply()
}
