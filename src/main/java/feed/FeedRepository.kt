package feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import directlist.DirectListModel
import kotlinx.serialization.Serializable

@Serializable
data class FeedResponse(val articles: List<DirectListModel>, val page: Int? = null)

/** The user's personal feed, built by the backend from their favourites. */
class FeedRepository(private val apiClient: ApiClient) {
    private val loading = MutableLiveData(false)

    /** Whether a feed request is under way. */
    fun getLoading(): LiveData<Boolean> = loading

    /**
     * A null page asks for the feed without a page parameter; a number adds it, e.g.
     * "v1/feed?page=2".
     */
    suspend fun getFeed(page: Int?): List<DirectListModel> {
        // MutableLiveData.value may only be set on the main thread, so this must be called there.
        loading.value = true
        try {
            return apiClient.get(if (page == null) "v1/feed" else "v1/feed?page=$page", FeedResponse.serializer()).articles
        } finally {
            // Runs also when the request throws or the coroutine is cancelled, so loading never
            // stays true.
            loading.value = false
        }
    }
}
