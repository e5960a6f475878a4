package dg

import api.ApiClient
import checkin.CheckInRecordCaches
import checkinrecord.CheckInRecord
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.builtins.ListSerializer

/** The user's check-in records: the cached list (null until loaded) and its refill from the backend. */
interface CheckInRecordRepository {
    val checkInRecords: StateFlow<List<CheckInRecord>?>

    suspend fun refresh()
}

class CheckInRecordRepositoryImpl(private val apiClient: ApiClient, private val caches: CheckInRecordCaches) : CheckInRecordRepository {
    /**
     * Read from the cache at each access, so it shows whatever the cache last saved.
     */
    override val checkInRecords: StateFlow<List<CheckInRecord>?> get() = caches.getCheckInRecordsFlow()

    /**
     * The cache is saved only after the fetch returns; if the fetch throws, the cached list stays
     * and the caller gets the error.
     */
    override suspend fun refresh() = caches.save(apiClient.get("v1/checkin/records", ListSerializer(CheckInRecord.serializer())))
}
