package playrecord

import api.ApiClient
import jp.co.jaldavan.entry.client.entry.model.HiddenTitle
import jp.co.jaldavan.entry.client.entry.model.PlayHistoriesResponse
import jp.co.jaldavan.entry.client.entry.model.PlayHistory
import jp.co.jaldavan.entry.client.entry.model.PlayedDaysResponse
import kotlinx.serialization.builtins.ListSerializer

/** The user's play history and the days they played each title, from the backend. */
class PlayRecordRepository(private val apiClient: ApiClient) {
    /**
     * Carries both the play histories and the hidden titles; the cache refresh reads both.
     */
    suspend fun getPlayHistories(): PlayHistoriesResponse = apiClient.get("v1/play_histories", PlayHistoriesResponse.Companion.serializer())

    /** Up to [PAGE_SIZE] played days of [titleId], from [offset]. */
    suspend fun getPlayedDays(titleId: String, offset: Int): PlayedDaysResponse =
        apiClient.get("v1/play_histories/$titleId/played_days?offset=$offset&limit=$PAGE_SIZE", PlayedDaysResponse.Companion.serializer())

    /** Saves the hidden titles; the backend answers with the list it keeps. */
    suspend fun saveHiddenTitles(titleIds: List<String>): List<String> {
        // One serializer both writes the request body and reads the response, since both are lists
        // of HiddenTitle.
        val titles = ListSerializer(HiddenTitle.serializer())
        return apiClient.post("v1/play_histories/hidden_titles", titles, titleIds.map { HiddenTitle(it) }, titles).map { it.titleId }
    }

    /**
     * toPlayRecord turns deviceType into platformCode, which the platform sort matches against
     * PlayRecordPlatform codes.
     */
    companion object {
        /**
         * Sent as the limit of every played-days request.
         */
        const val PAGE_SIZE = 16

        /** A play-history entry as the screens show it. */
        fun toPlayRecord(history: PlayHistory) = PlayRecord(
            history.titleId, history.titleName, history.totalPlayedMinutes.toInt(), history.imageUrl, history.deviceType,
            history.firstPlayedAt, history.lastPlayedAt, history.totalPlayedDays
        )
    }
}
