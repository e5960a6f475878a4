package playrecord

import api.ApiClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** The user's play history and the days they played each title, from the backend. */
class PlayRecordRepository(private val apiClient: ApiClient) {
    @Serializable
    data class PlayHistories(val playHistories: List<PlayRecord>, val hiddenTitleList: List<String>, val lastUpdatedAt: String)

    /** One day a title was played. */
    @Serializable
    data class PlayedDay(val date: String, val playedMinutes: Long)

    suspend fun getPlayHistories(): PlayHistories = apiClient.get("v1/play_histories", PlayHistories.serializer())

    /** Up to [PAGE_SIZE] played days of [titleId], from [offset]. */
    suspend fun getPlayedDays(titleId: String, offset: Int): List<PlayedDay> =
        apiClient.get("v1/play_histories/$titleId/played_days?offset=$offset&limit=$PAGE_SIZE", ListSerializer(PlayedDay.serializer()))

    /** Saves the hidden titles; the backend answers with the list it keeps. */
    suspend fun saveHiddenTitles(titleIds: List<String>): List<String> {
        val ids = ListSerializer(String.serializer())
        return apiClient.post("v1/play_histories/hidden_titles", ids, titleIds, ids)
    }

    companion object {
        const val PAGE_SIZE = 16
    }
}
