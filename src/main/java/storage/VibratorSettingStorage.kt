package storage

import android.content.SharedPreferences

/** Whether the app vibrates on taps such as adding a favourite (the vibration setting). */
class VibratorSettingStorage(private val prefs: SharedPreferences) {
    fun isEnabled(): Boolean = prefs.getBoolean(KEY, true)

    private companion object {
        const val KEY = "vibration_enabled"
    }
}
