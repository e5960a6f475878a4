package checkin

import api.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** One check-in the user made. */
@Serializable
data class CheckInRecord(val id: String, val name: String, val checkedInAt: String)

/** The user's check-in records, as last loaded from the backend (null before the first load). */
class CheckInRecordCaches(private val apiClient: ApiClient) {
    private val records = MutableStateFlow<List<CheckInRecord>?>(null)

    val checkInRecordsFlow: StateFlow<List<CheckInRecord>?> get() = records

    suspend fun refresh() {
        records.value = apiClient.get("v1/check_in_histories", ListSerializer(CheckInRecord.serializer()))
    }
}
