/*
 * Each method makes one suspending call through ApiClient and returns the response decoded by the
 * serializer it passes. Event and point ids go into the path.
 */
package gps

import api.ApiClient
import jp.co.jaldavan.entry.client.entry.model.CheckInEventsResponseV12
import jp.co.jaldavan.entry.client.entry.model.CheckInExecuteResponseV11
import jp.co.jaldavan.entry.client.entry.model.CheckInHistoriesResponse
import jp.co.jaldavan.entry.client.entry.model.CheckInReceivePrizeResponse
import jp.co.jaldavan.entry.client.entry.mypage.model.CheckInExecuteRequest
import kotlinx.serialization.json.JsonObject

/** The backend's GPS check-in API: events around a position, check-ins, prizes, history. */
class GPSCheckInRepository(private val apiClient: ApiClient) {
    /**
     * The coordinates are written with Kotlin's Double toString, so a latitude of 35.5 becomes
     * latitude=35.5 in the query.
     */
    suspend fun getEvents(latitude: Double, longitude: Double): CheckInEventsResponseV12 =
        apiClient.get("v1/checkin/gps/events?latitude=$latitude&longitude=$longitude", CheckInEventsResponseV12.Companion.serializer())

    /**
     * The position goes in the request body, not in the query, together with the event and point
     * ids in the path.
     */
    suspend fun checkIn(eventId: Int, pointId: Int, latitude: Double, longitude: Double): CheckInExecuteResponseV11 = apiClient.post(
        "v1/checkin/gps/events/$eventId/points/$pointId", CheckInExecuteRequest.Companion.serializer(),
        CheckInExecuteRequest(latitude, longitude), CheckInExecuteResponseV11.Companion.serializer()
    )

    /**
     * Needs no data beyond the event id, so it posts an empty JSON object, {}, as the body.
     */
    suspend fun receivePrize(eventId: Int): CheckInReceivePrizeResponse = apiClient.post(
        "v1/checkin/gps/events/$eventId/prize", JsonObject.serializer(), JsonObject(emptyMap()), CheckInReceivePrizeResponse.Companion.serializer()
    )

    suspend fun getHistories(): CheckInHistoriesResponse =
        apiClient.get("v1/checkin/gps/histories", CheckInHistoriesResponse.Companion.serializer())
}
