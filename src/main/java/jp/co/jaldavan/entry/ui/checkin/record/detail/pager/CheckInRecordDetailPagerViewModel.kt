/*
 * Looks up check-in records from the repository's cached list, choosing them by source type: the
 * whole list, the records matching one id, or the records matching each of several ids. Lookups by
 * id throw an ApiException when nothing matches, so a Multiple request fails as a whole if any one
 * of its ids has no records.
 */
package jp.co.jaldavan.entry.ui.checkin.record.detail.pager

import a6.withCacheCheck
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dg.CheckInRecordRepository
import dg.CheckInRecordRepositoryImpl
import api.ApiException
import checkinrecord.CheckInRecord
import event.EventChannel
import event.ViewEvent
import jp.co.jaldavan.entry.core.error.ErrorCode
import zl.CheckInRecordId
import zl.SourceType

class CheckInRecordDetailPagerViewModel(repository: CheckInRecordRepositoryImpl) : ViewModel() {

    private val repository: CheckInRecordRepository = repository

    sealed class CacheCheck : ViewEvent {
        object CacheCheckDefault : CacheCheck()
    }
    val pageCount = MutableLiveData<Int>()

    val cache = EventChannel<CacheCheck>(viewModelScope)

    /**
     * Casts every cached element to CheckInRecord and keeps those whose eventId equals the given
     * id's id; when several records match, all are returned.
     */
    suspend fun findCheckInRecordById(checkInRecordId: CheckInRecordId): List<CheckInRecord> {
        return repository.withCacheCheck { checkInRecords.value }
            .map { it as CheckInRecord }
            .filter { checkInRecordId.id == it.eventId }
            .ifEmpty { throw ApiException(ErrorCode.UNKNOWN_CLIENT_ERROR, "Missing check in record in cache") }
    }

    suspend fun getCheckInRecordFromCacheBySourceType(sourceType: SourceType): List<CheckInRecord> {
        // The cache is checked for every source type, even when only looked up by id afterwards
        val records = repository.withCacheCheck { checkInRecords.value }
        return when (sourceType) {
            is SourceType.All -> records
            is SourceType.Single -> findCheckInRecordById(sourceType.recordId as CheckInRecordId)
            is SourceType.Multiple -> mutableListOf<CheckInRecord>().apply {
                // Results are appended in the order of recordIds, so a repeated id adds its
                // matches twice, and an empty recordIds yields an empty list without throwing.
                sourceType.recordIds.forEach {
                    this.addAll(findCheckInRecordById(it as CheckInRecordId))
                }
            }
        }
    }
}
