package jp.co.jaldavan.entry.ui.checkin.gps.model

import session.InSessionEvent

/** A point with its event and its distance (metres) from the user's last position. */
data class CheckInGPSPointEntry(val point: CheckInGPSPoint, val event: InSessionEvent, val distance: Double) {
    /**
     * The boundary counts as in range: a point 50.0 m away with a 50 m radius can be checked in
     * at.
     */
    val isInRange get() = distance <= point.radius
}
