package bg

import android.content.SharedPreferences

/** Whether the app vibrates on the user's taps (a new favourite); on until the user turns it off. */
class VibratorSettingStorage(private val prefs: SharedPreferences) {
    fun isEnabled(): Boolean = prefs.getBoolean(KEY, true)

    /**
     * apply() writes to disk asynchronously, but isEnabled sees the new value at once.
     */
    fun setEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY, enabled).apply()

    private companion object {
        const val KEY = "vibration_enabled"
    }
}
