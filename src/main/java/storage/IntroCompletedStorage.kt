package storage

import android.content.SharedPreferences

/** Whether the user has been through the intro (the login sequence at the first start). */
class IntroCompletedStorage(private val prefs: SharedPreferences) {
    /**
     * BootStateChecker compares the terms versions only once this is true.
     */
    val isCompleted: Boolean get() = prefs.getBoolean(KEY, false)

    fun setCompleted() = prefs.edit().putBoolean(KEY, true).apply()

    private companion object {
        const val KEY = "intro_completed"
    }
}
