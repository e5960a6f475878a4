package checkin

import android.content.SharedPreferences

/** Whether a GPS check-in was made (kept until cleared). */
class CheckInGPSStorage(private val preferences: SharedPreferences) {
    fun isCheckedIn() = preferences.getBoolean(KEY, false)

    fun setCheckedIn() = preferences.edit().putBoolean(KEY, true).apply()

    /**
     * After removal, isCheckedIn returns the default of false again.
     */
    fun clear() = preferences.edit().remove(KEY).apply()

    private companion object {
        const val KEY = "gps_checked_in"
    }
}
