/*
 * Backs the play record list screen: it keeps the chosen sort order in storage and LiveData,
 * mirrors the account link state, and rebuilds the list state on request. updatePlayRecordState
 * waits, loads records through the caches, sorts and filters them, saves them, reads them back and
 * picks a UiState from both lists. User actions such as opening a record send one-off Events
 * through the channel and log an analytics event.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord

import analytics.AnalyticsWrapper
import analyticsevent.AnalyticsCodeMapper
import analyticsevent.AnalyticsEvent
import android.content.SharedPreferences
import playrecord.PlayRecordSorter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import storage.AppPropertiesStorage
import cache.withCacheCheck
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import launcher.CoroutineLauncher
import launcher.ScopeLauncherImpl
import nas.NasRepository
import playrecord.PlayRecord
import playrecord.PlayRecordListItem
import playrecord.PlayRecordPlatform
import playrecord.PlayRecordSortType
import playrecordcache.PlayRecordCaches
import playrecord.PlayRecordRepository
import playrecorddata.PlayRecordStorage
import playrecorddetail.PlayRecordDetail
import playrecordid.PlayRecordId
import event.EventChannel
import event.ViewEvent

class PlayRecordViewModel(
    scopeDelegate: ScopeLauncherImpl,
    private val playRecordRepository: PlayRecordRepository,
    private val nasRepository: NasRepository,
    private val playRecordStorage: PlayRecordStorage,
    private val appPropertiesStorage: AppPropertiesStorage,
    private val sharedPreferences: SharedPreferences,
    private val analyticsWrapper: AnalyticsWrapper,
    private val playRecordCaches: PlayRecordCaches
) : ViewModel(), CoroutineLauncher by scopeDelegate {
    sealed class Event : ViewEvent {
        data class OpenPlayRecordEdit(
            val sortTypeForLog: PlayRecordSortType
        ) : Event()

        data class OpenPlayRecordDetail(
            val sourceType: PlayRecordDetail.Source
        ) : Event()

        data class OpenNnidFederation(val url: String) : Event()

        object Dismiss : Event()

        object Close : Event()
    }

    sealed class UiState {
        data class Normal(
            val sortedPlayRecordListItems: List<PlayRecordListItem>
        ) : UiState()

        object Empty : UiState()

        object Blank : UiState()
    }

    /**
     * Seeded from storage at construction, and updateSortType keeps storage and this value in
     * step, but updatePlayRecordState reads the sort type from storage, not from here.
     */
    val sortType = MutableLiveData(playRecordStorage.loadSortType())

    val events = EventChannel<Event>(viewModelScope)
    var sortCode = 2

    private val isLoading = MutableLiveData(false)
    
    /**
     * Starts at false and copies a new upstream value only when it differs, so observers are not
     * notified again for a repeated value.
     */
    val isLinked = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(nasRepository.linkedLiveData()) {
            if (it != value) {
                value = it
            }
        }
    }

    /**
     * Stays null until the first updatePlayRecordState coroutine finishes.
     */
    val uiState = MutableLiveData<UiState?>(null)

    fun openPlayRecordDetail(playRecord: PlayRecord) {
        val analyticsEvent = AnalyticsEvent.PlayRecordSelected(
            titleId = playRecord.titleId,
            platformCode = AnalyticsCodeMapper.toCode(
                PlayRecordPlatform.values().firstOrNull {
                    it.code == playRecord.platformCode
                } ?: PlayRecordPlatform.HAC
            )
        )
        analyticsWrapper.send(analyticsEvent)
        val sourceType = PlayRecordDetail.Source(PlayRecordId(playRecord.id))
        events.send(Event.OpenPlayRecordDetail(sourceType))
    }

    fun updateSortType(newSortType: PlayRecordSortType) {
        playRecordStorage.saveSortType(newSortType)
        sortType.value = newSortType
    }

    /**
     * refreshWaitTime is passed to delay, so it is in milliseconds; each call launches its own
     * coroutine, so overlapping calls can each set uiState.
     */
    fun updatePlayRecordState(refreshWaitTime: Long) {
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            delay(refreshWaitTime)
            val currentSortType = playRecordStorage.loadSortType()
            val playRecordList = PlayRecordSorter.sort(
                playRecordCaches.withCacheCheck {
                    loadRecords()
                },
                currentSortType
            )
                // Only items of the play record type are kept
                .filter { it.itemType == 1 }
                .map { it as PlayRecord }
            // The UI is built from what the caches return after saving, not from the freshly
            // loaded list.
            val savedPlayRecordList = playRecordCaches.run {
                saveRecords(playRecordList)
                savedRecords()
            }
            // Empty means nothing was loaded. Blank means records were loaded but none came back
            // from the caches, for example 3 loaded and 0 saved. Otherwise the saved list is
            // sorted again with the same sort type.
            uiState.value = when {
                playRecordList.isEmpty() -> UiState.Empty
                savedPlayRecordList.isEmpty() -> UiState.Blank
                else ->
                    UiState.Normal(PlayRecordSorter.sort(savedPlayRecordList, currentSortType))
            }
        }
    }
}
