package storage

import android.content.SharedPreferences

/** Whether the user lets the app collect usage data (analytics and crash reports). */
class UseOfDataStorage(private val prefs: SharedPreferences) {
    /**
     * Defaults to false: nothing is collected until the user opts in.
     */
    val isOptIn: Boolean get() = prefs.getBoolean(KEY, false)

    fun setOptIn(optIn: Boolean) = prefs.edit().putBoolean(KEY, optIn).apply()

    private companion object {
        const val KEY = "use_of_data_opt_in"
    }
}
