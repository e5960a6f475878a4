package app.shared.core.lib.ui.checkin.gps.history

import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSHistoryEntry

/** The GPS check-in history's load: Checked (not loaded yet), Loading, Reloading (after Failed), Failed, Loaded. */
sealed class CheckInGPSHistoryState {
    object Checked : CheckInGPSHistoryState()
    object Loading : CheckInGPSHistoryState()
    object Reloading : CheckInGPSHistoryState()
    object Failed : CheckInGPSHistoryState()
    /**
     * An empty list is still Loaded, but the list shows it as Empty rather than Blank.
     */
    data class Loaded(val entries: List<CheckInGPSHistoryEntry>) : CheckInGPSHistoryState()
}
