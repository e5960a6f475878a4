package playrecordcache

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playrecord.PlayRecord

/** Today's play records, kept in memory (null until loaded). */
interface PlayRecordCaches {
    fun getPlayRecordsFlow(): StateFlow<List<PlayRecord>?>
}

class PlayRecordCachesImpl : PlayRecordCaches {
    private val records = MutableStateFlow<List<PlayRecord>?>(null)

    override fun getPlayRecordsFlow(): StateFlow<List<PlayRecord>?> = records

    fun save(playRecords: List<PlayRecord>) {
        records.value = playRecords
    }
}
