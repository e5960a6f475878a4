/*
 * Serves play records to a detail pager. A cache check runs requestPlayRecords, and a selector
 * then picks one record, several or all of them. The class is its own coroutine scope, with its
 * context taken from the injected provider. That context also drives the playRecords LiveData
 * built from the hidden-title sequence's state.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import cache.withCacheCheck
import coroutine.CoroutineContextProvider
import event.EventChannel
import event.ViewEvent
import sequence.SaveHiddenTitleListSequence
import kotlinx.coroutines.CoroutineScope
import playrecord.PlayRecord
import playrecordcache.PlayRecordCache
import playrecordcache.PlayRecordCaches
import playrecordid.PlayRecordId
import playrecordid.PlayRecordSelector
import kotlin.coroutines.CoroutineContext

class PlayRecordDetailPagerViewModel(
    private val coroutineSource: CoroutineContextProvider,
    saveHiddenTitleListSequence: SaveHiddenTitleListSequence,
    playRecordCaches: PlayRecordCaches,
) : ViewModel(), CoroutineScope {

    sealed class PlayRecordDetailState : ViewEvent {
        object IdleState : PlayRecordDetailState()
    }

    private val playRecordCache: PlayRecordCache = playRecordCaches

    val state = EventChannel<PlayRecordDetailState>(this)
    val pageIndex = MutableLiveData<Int>()

    /**
     * The flow is collected in the provider's context while this LiveData has active observers.
     */
    val playRecords = saveHiddenTitleListSequence.state.asLiveData(coroutineContext)

    override val coroutineContext: CoroutineContext
        get() = coroutineSource.coroutineContext

    /**
     * Single and Multiple look up each key with single, so a key that matches no record, or more
     * than one, throws instead of giving a partial list.
     */
    suspend fun getPlayRecords(selector: PlayRecordSelector): List<PlayRecord> {
        val records = playRecordCache.withCacheCheck { requestPlayRecords() } as List<PlayRecord>
        return when (selector) {
            is PlayRecordSelector.Single -> listOf(records.single { it.id == (selector.key as PlayRecordId).value })
            is PlayRecordSelector.Multiple -> selector.keys.map { id ->
                records.single { (id as PlayRecordId).value == it.id }
            }
            is PlayRecordSelector.All -> playRecordCache.cachedPlayRecords()
        }
    }
}
