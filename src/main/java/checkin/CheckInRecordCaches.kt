package checkin

import checkinrecord.CheckInRecord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Today's check-in records, kept in memory (null until loaded). */
class CheckInRecordCaches {
    private val records = MutableStateFlow<List<CheckInRecord>?>(null)

    fun getCheckInRecordsFlow(): StateFlow<List<CheckInRecord>?> = records

    fun save(checkInRecords: List<CheckInRecord>) {
        records.value = checkInRecords
    }
}
