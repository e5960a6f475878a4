package nas

import android.content.SharedPreferences

/** The link to the user's account at the account service. */
class NasRepository(private val prefs: SharedPreferences) {
    /** Whether an account is linked. */
    fun isConnected(): Boolean = prefs.getString(KEY_NA_ID, null) != null

    companion object {
        const val KEY_NA_ID = "na_id"
    }
}
