package checkin

import api.ApiClient
import checkinrecord.CheckInRecord
import jp.co.jaldavan.entry.client.entry.model.CheckInHistoriesResponse
import jp.co.jaldavan.entry.client.entry.model.CheckInHistory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The check-in records kept in memory (null until loaded): today's, and the user's check-in history. */
class CheckInRecordCaches(private val apiClient: ApiClient) {
    private val records = MutableStateFlow<List<CheckInRecord>?>(null)
    private val histories = MutableStateFlow<List<CheckInHistory>?>(null)

    fun getCheckInRecordsFlow(): StateFlow<List<CheckInRecord>?> = records

    /**
     * Only save() fills today's records; nothing here fetches them.
     */
    fun save(checkInRecords: List<CheckInRecord>) {
        records.value = checkInRecords
    }

    /** The user's check-ins, as My Page last loaded them. */
    val checkInRecords: StateFlow<List<CheckInHistory>?> get() = histories

    suspend fun refresh() {
        // A failed request throws and leaves the last history in place.
        histories.value = apiClient.get("v1/check_in_histories", CheckInHistoriesResponse.Companion.serializer()).checkInHistories
    }
}
