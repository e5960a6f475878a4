package a6

import dg.CheckInRecordRepository

/** Runs [block] on the repository after filling its cache from the backend if nothing is cached yet. */
suspend fun <R : Any> CheckInRecordRepository.withCacheCheck(block: CheckInRecordRepository.() -> R?): R {
    if (checkInRecords.value == null) refresh()
    // A null result from block throws IllegalArgumentException, even after a refresh.
    return requireNotNull(block())
}
