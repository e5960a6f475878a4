/*
 * Stores the signed-in user as JSON in shared preferences and decodes it again on every read.
 */
package usecase

import android.content.SharedPreferences
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import kotlinx.serialization.json.Json

/** Keeps the signed-in user across starts. */
class SessionStore(private val preferences: SharedPreferences) {
    var user: NaUserV2?
        get() = preferences.getString(KEY_USER, null)?.let { Json.decodeFromString(NaUserV2.serializer(), it) }
        set(value) {
            // Assigning null writes a null string, which SharedPreferences treats as removing the
            // key.
            preferences.edit().putString(KEY_USER, value?.let { Json.encodeToString(NaUserV2.serializer(), it) }).apply()
        }

    private companion object {
        const val KEY_USER = "na_user"
    }
}
