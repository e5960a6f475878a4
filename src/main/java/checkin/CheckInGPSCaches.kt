package checkin

import jp.co.jaldavan.entry.client.entry.model.CheckInExecuteResponseV11
import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPointEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the GPS check-in screens share: the points around the user (nearest first) and the last check-in's answer. */
class CheckInGPSCaches {
    private val points = MutableStateFlow<List<CheckInGPSPointEntry>>(emptyList())
    val checkInGPSPoints: StateFlow<List<CheckInGPSPointEntry>> = points.asStateFlow()

    /** The backend's answer to the last check-in, read by the gift dialog. */
    var lastCheckIn: CheckInExecuteResponseV11? = null

    /**
     * True both before any fetch and when the fetch found no points.
     */
    val isEmpty get() = points.value.isEmpty()

    fun setPoints(entries: List<CheckInGPSPointEntry>) {
        points.value = entries
    }

    /**
     * Resets both, so the gift dialog can't read an earlier check-in's answer.
     */
    fun clear() {
        points.value = emptyList()
        lastCheckIn = null
    }
}
