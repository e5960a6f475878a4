package storage

import android.content.SharedPreferences

/** Whether the user has agreed to the terms at the first start. */
class FirstAgreedStorage(private val prefs: SharedPreferences) {
    val isAgreed: Boolean get() = prefs.getBoolean(KEY, false)

    /**
     * One-way flag: false until setAgreed runs, and never cleared here.
     */
    fun setAgreed() = prefs.edit().putBoolean(KEY, true).apply()

    private companion object {
        const val KEY = "first_agreed"
    }
}
