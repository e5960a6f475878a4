package sequence

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import playrecord.PlayRecord
import playrecord.PlayRecordRepository
import playrecordcache.PlayRecordCaches

/** The titles the user hides from the play records: saved to the backend, kept in the play-record cache. */
class SaveHiddenTitleListSequence(private val repository: PlayRecordRepository, private val caches: PlayRecordCaches) {
    /** The hidden titles' ids. */
    val hiddenTitleList: StateFlow<List<String>> = caches.getHiddenTitleIds()

    /** The loaded play history's records that are shown, that is not hidden. */
    val state: Flow<List<PlayRecord>> = caches.historiesFlow().filterNotNull()
        .combine(hiddenTitleList) { records, hidden -> records.filter { it.titleId !in hidden } }

    /** Saves [titleIds] as the hidden titles; the cache keeps what the backend answers. */
    suspend fun save(titleIds: List<String>) {
        // The cache stores the list the backend returns, not titleIds, so state filters by what
        // the backend kept. If the call throws, the cache is left unchanged.
        caches.saveHiddenTitleIds(repository.saveHiddenTitles(titleIds))
    }

    /** Hides one more title. */
    suspend fun hide(titleId: String) = save(hiddenTitleList.value + titleId)
}
