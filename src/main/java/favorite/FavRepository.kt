package favorite

import android.content.SharedPreferences
import api.ApiClient
import jp.co.jaldavan.entry.client.entry.model.Fav
import jp.co.jaldavan.entry.client.entry.model.FavListResponseBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable

/** The install's registration with the backend and the user's favourites. */
class FavRepository(private val apiClient: ApiClient, private val prefs: SharedPreferences) {
    @Serializable
    data class Registration(val userId: String?)

    /** The favourites last received; null before the first fetch. */
    val favList = MutableStateFlow<List<Fav>?>(null)

    /** Fetches this install's registration and keeps its user id. */
    suspend fun getRegistrationFetchAndSave(): Registration? {
        val registration = apiClient.get("v1/registration", Registration.serializer())
        prefs.edit().putString(KEY_USER_ID, registration.userId).apply()
        return registration
    }

    /** Fetches the user's favourites. */
    suspend fun getFavReceived() {
        favList.value = apiClient.get("v1/favs", FavListResponseBody.Companion.serializer()).favList
    }

    private companion object {
        const val KEY_USER_ID = "user_id"
    }
}
