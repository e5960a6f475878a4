package storage

import android.content.SharedPreferences

/** The version of the app's terms of service that the user last agreed to (0: none yet). */
class ServiceTermStorage(private val prefs: SharedPreferences) {
    /**
     * 0 until set, so any terms version above 0 counts as not agreed.
     */
    val agreedVersion: Int get() = prefs.getInt(KEY, 0)

    fun setAgreedVersion(version: Int) = prefs.edit().putInt(KEY, version).apply()

    private companion object {
        const val KEY = "service_term_agreed_version"
    }
}
