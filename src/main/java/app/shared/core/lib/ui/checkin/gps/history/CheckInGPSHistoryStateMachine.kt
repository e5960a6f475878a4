/*
 * Keeps the GPS history's load state in one state flow and derives two flows from it: whether the
 * spinner shows, and which list state the list shows. success stores a finished load, replacing
 * whatever state was held.
 */
package app.shared.core.lib.ui.checkin.gps.history

import jp.co.jaldavan.entry.ui.checkin.gps.history.CheckInGPSHistoryListState
import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSHistoryEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The history's load state; [callback] runs the loads, [listState] is what the list shows for each state. */
class CheckInGPSHistoryStateMachine(val callback: Callback) {
    interface Callback {
        fun initialLoad()
    }

    class Factory {
        fun create(callback: Callback) = CheckInGPSHistoryStateMachine(callback)
    }

    val state = MutableStateFlow<CheckInGPSHistoryState>(CheckInGPSHistoryState.Checked)
    /**
     * True in both Loading and Reloading, so a retry after Failed shows the same spinner as the
     * first load.
     */
    val loading = state.map { it == CheckInGPSHistoryState.Loading || it == CheckInGPSHistoryState.Reloading }
    val listState = state.map {
        when (it) {
            is CheckInGPSHistoryState.Loaded -> if (it.entries.isEmpty()) CheckInGPSHistoryListState.Empty else CheckInGPSHistoryListState.Loaded(it.entries)
            CheckInGPSHistoryState.Failed -> CheckInGPSHistoryListState.Error
            else -> CheckInGPSHistoryListState.Blank
        }
    }

    /**
     * Replaces any earlier state, Failed included; an empty list passed here shows as Empty
     * through listState.
     */
    fun success(entries: List<CheckInGPSHistoryEntry>) {
        state.value = CheckInGPSHistoryState.Loaded(entries)
    }
}
