package playrecordcache

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playrecord.PlayRecord
import playrecord.PlayRecordListItem
import playrecord.PlayRecordRepository
import tk.ThumbnailUpdate

/** What a screen reads from the play-record cache. */
interface PlayRecordCache {
    /** True when the records have been loaded since the start. */
    fun isCached(): Boolean

    /** Loads the play history from the backend into the cache. */
    suspend fun refresh()

    /** Every cached record, hidden titles included. */
    fun cachedPlayRecords(): List<PlayRecord>

    /** The records of the play history (all of them, for sorting and hiding). */
    fun loadRecords(): List<PlayRecordListItem> = cachedPlayRecords()

    /**
     * Same as cachedPlayRecords, so hidden titles are included.
     */
    fun requestPlayRecords(): List<PlayRecord> = cachedPlayRecords()
}

/** The play-record cache: the user's play history and the titles they hide, and today's records. */
interface PlayRecordCaches : PlayRecordCache {
    /** Today's play records, as the home screen loads them (null until loaded). */
    fun getPlayRecordsFlow(): StateFlow<List<PlayRecord>?>

    /** The hidden titles' ids. */
    fun getHiddenTitleIds(): StateFlow<List<String>>

    fun thumbnailFlow(): MutableSharedFlow<ThumbnailUpdate>

    /** The most recently played title that is shown, or null. */
    fun latestPlayRecord(): PlayRecord?

    /** The records shown (not hidden), or null before the first load. */
    fun playRecords(): List<PlayRecord>?

    fun getPlayRecords(): Collection<PlayRecord> = cachedPlayRecords()

    /** Keeps [records] minus the hidden titles as the records shown. */
    fun saveRecords(records: List<PlayRecord>)

    /**
     * What saveRecords kept last: the records it was given, minus the titles hidden at that time.
     */
    fun savedRecords(): List<PlayRecord>

    /**
     * Also rebuilds the saved records from the full history with the new ids.
     */
    fun saveHiddenTitleIds(ids: List<String>)

    /** The play history as it loads, hidden titles included (null before the first load). */
    fun historiesFlow(): StateFlow<List<PlayRecord>?>
}

/**
 * Two separate lists: records holds today's records from the home load (through save), and
 * histories holds the full play history from refresh.
 */
class PlayRecordCachesImpl(private val repository: PlayRecordRepository) : PlayRecordCaches {
    private val records = MutableStateFlow<List<PlayRecord>?>(null)
    private val histories = MutableStateFlow<List<PlayRecord>?>(null)
    private val hiddenTitleIds = MutableStateFlow<List<String>>(emptyList())
    /**
     * A new collector gets the last thumbnail update at once.
     */
    private val thumbnails = MutableSharedFlow<ThumbnailUpdate>(replay = 1)
    private var saved: List<PlayRecord> = emptyList()

    /**
     * Only a refresh counts; today's records set by save don't make this true.
     */
    override fun isCached() = histories.value != null

    override suspend fun refresh() {
        val response = repository.getPlayHistories()
        val playHistories = response.playHistories.map(PlayRecordRepository::toPlayRecord)
        hiddenTitleIds.value = response.hiddenTitleList.map { it.titleId }
        histories.value = playHistories
        // Runs after the hidden ids are set, so the saved records leave out the titles hidden now.
        saveRecords(playHistories)
    }

    /**
     * Empty, not null, before the first refresh.
     */
    override fun cachedPlayRecords() = histories.value.orEmpty()

    override fun getPlayRecordsFlow(): StateFlow<List<PlayRecord>?> = records

    override fun getHiddenTitleIds(): StateFlow<List<String>> = hiddenTitleIds

    override fun historiesFlow(): StateFlow<List<PlayRecord>?> = histories

    override fun thumbnailFlow() = thumbnails

    /**
     * ISO dates make the largest string the latest. Null before the first refresh.
     */
    override fun latestPlayRecord() = playRecords()?.maxByOrNull { it.lastPlayedAt }

    /**
     * Filtered again on each call, so a change of hidden ids shows at once.
     */
    override fun playRecords() = histories.value?.filter { it.titleId !in hiddenTitleIds.value }

    override fun saveRecords(records: List<PlayRecord>) {
        // A snapshot. A later change of hidden ids reaches it only when it is saved again, as
        // saveHiddenTitleIds does.
        saved = records.filter { it.titleId !in hiddenTitleIds.value }
    }

    override fun savedRecords() = saved

    override fun saveHiddenTitleIds(ids: List<String>) {
        hiddenTitleIds.value = ids
        // Built from the whole history, not the old saved list, so titles that are no longer
        // hidden come back.
        saveRecords(cachedPlayRecords())
    }

    /**
     * Feeds getPlayRecordsFlow. It is not on the interface, so LoadDataSequence holds the
     * implementation.
     */
    fun save(playRecords: List<PlayRecord>) {
        records.value = playRecords
    }
}
