package jp.co.jaldavan.entry.ui.checkin.gps.history

import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSHistoryEntry

/** What the history list shows: the entries, the empty note, the error with retry, or nothing while loading. */
sealed class CheckInGPSHistoryListState {
    class Loaded(@JvmField val items: List<CheckInGPSHistoryEntry>) : CheckInGPSHistoryListState()
    object Empty : CheckInGPSHistoryListState()
    object Error : CheckInGPSHistoryListState()
    /**
     * While loading the list shows no rows at all, not the empty note.
     */
    object Blank : CheckInGPSHistoryListState()
}
