package favorite

import android.content.SharedPreferences
import api.ApiClient
import jp.co.jaldavan.entry.client.entry.model.Fav
import jp.co.jaldavan.entry.client.entry.model.FavListResponseBody
import jp.co.jaldavan.entry.client.entry.model.SoftTagsFavOperator
import jp.co.jaldavan.entry.client.entry.model.SoftTagsFavRequestBody
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import favorites.FavedItem
import jp.co.jaldavan.entry.ui.common.fav.model.ActivityTag
import kotlinx.coroutines.flow.MutableStateFlow
import jp.co.jaldavan.entry.ui.common.fav.model.Fav as FavItem
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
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

    private val favedItems = MutableLiveData<List<FavedItem>>()

    /** The favourites added or removed on the screens, as the fav buttons match them. */
    val favedList: LiveData<List<FavedItem>> = favedItems

    /** Whether the explanation of favourites is still to be shown (it is shown once). */
    fun shouldShowAboutFavDialog(): Boolean = !prefs.getBoolean(KEY_ABOUT_FAV_SHOWN, false)

    fun setAboutFavDialogShown() = prefs.edit().putBoolean(KEY_ABOUT_FAV_SHOWN, true).apply()

    suspend fun addFav(fav: FavItem) = change(fav, STATUS_FAV)

    suspend fun removeFav(fav: FavItem) = change(fav, STATUS_UNFAV)

    /** Tells the backend of the change of a software tag, then keeps the favourites it answers with. */
    private suspend fun change(fav: FavItem, status: Int) {
        if (fav is SoftTag) {
            val body = SoftTagsFavRequestBody(arrayListOf(SoftTagsFavOperator(fav.tagId.toInt(), status)))
            favList.value = apiClient.post("v1/favs/softtags", SoftTagsFavRequestBody.Companion.serializer(), body, FavListResponseBody.Companion.serializer()).favList
        }
        val item = when (fav) {
            is SoftTag -> FavedItem.SoftItem(fav.tagId)
            is ActivityTag -> FavedItem.ActivityItem(fav.activityId, fav.eventId)
        }
        val others = favedItems.value.orEmpty().filter { faved -> id(faved) != id(item) }
        favedItems.postValue(if (status == STATUS_FAV) others + item else others)
    }

    private fun id(item: FavedItem) = when (item) {
        is FavedItem.SoftItem -> item.id
        is FavedItem.ActivityItem -> item.eventId
    }

    private companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_ABOUT_FAV_SHOWN = "about_fav_shown"
        const val STATUS_FAV = 1
        const val STATUS_UNFAV = 0
    }
}
