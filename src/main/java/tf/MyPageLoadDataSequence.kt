package tf

import checkin.CheckInRecordCaches
import playrecordcache.PlayRecordCaches

/** Loads what My Page shows into the caches: the play history and the check-in records. */
class MyPageLoadDataSequence(private val playRecordCaches: PlayRecordCaches, private val checkInRecordCaches: CheckInRecordCaches) {
    suspend fun load() {
        playRecordCaches.refresh()
        checkInRecordCaches.refresh()
    }

    /** The user's reload from the load-failed page: the same two requests. */
    suspend fun refresh() = load()
}
