package favorite

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import favorites.FavedItem
import jp.co.jaldavan.entry.ui.common.fav.model.ActivityTag
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import jp.co.jaldavan.entry.ui.common.fav.model.Fav as FavTag

/** The install's registration with the backend and the user's favourites. */
class FavRepository(private val apiClient: ApiClient, private val prefs: SharedPreferences) {
    @Serializable
    data class Registration(val userId: String?)

    /** One of the user's favourites, as the backend keeps it: the tag's (or the event's) id and its name. */
    @Serializable
    data class Fav(val softTagId: String, val softTagName: String? = null)

    @Serializable
    data class FavList(val favList: List<Fav>)

    /** A change to the favourites: [fav] added, or removed when [add] is false. */
    @Serializable
    data class FavUpdate(val fav: Fav, val add: Boolean)

    /** The favourites last received; null before the first fetch. */
    val favList = MutableStateFlow<List<Fav>?>(null)

    private val favedItems = MutableLiveData<List<FavedItem>>()

    /** The favourites last received, as the fav buttons match them. */
    val favedList: LiveData<List<FavedItem>> = favedItems

    /** Fetches this install's registration and keeps its user id. */
    suspend fun getRegistrationFetchAndSave(): Registration? {
        val registration = apiClient.get("v1/registration", Registration.serializer())
        prefs.edit().putString(KEY_USER_ID, registration.userId).apply()
        return registration
    }

    /** Fetches the user's favourites. */
    suspend fun getFavReceived() {
        received(apiClient.get("v1/favs", FavList.serializer()).favList)
    }

    suspend fun addFav(fav: FavTag) = update(fav, true)

    suspend fun removeFav(fav: FavTag) = update(fav, false)

    /** Whether the dialog that tells what favourites are is still to be shown (it is shown once). */
    fun shouldShowAboutFavDialog(): Boolean = !prefs.getBoolean(KEY_ABOUT_FAV_SHOWN, false)

    fun setAboutFavDialogShown() = prefs.edit().putBoolean(KEY_ABOUT_FAV_SHOWN, true).apply()

    private suspend fun update(fav: FavTag, add: Boolean) {
        val name = when (fav) {
            is SoftTag -> fav.tagName
            is ActivityTag -> fav.activityName
        }
        val body = FavUpdate(Fav(fav.getId(), name), add)
        received(apiClient.post("v1/favs", FavUpdate.serializer(), body, FavList.serializer()).favList)
    }

    private suspend fun received(list: List<Fav>) {
        favList.value = list
        withContext(Dispatchers.Main) { favedItems.value = list.map { FavedItem.SoftItem(it.softTagId) } }
    }

    private companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_ABOUT_FAV_SHOWN = "about_fav_shown"
    }
}
