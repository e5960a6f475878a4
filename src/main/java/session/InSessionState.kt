package session

import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPointEntry

/** Whether an event is in session around the user, with its points nearest first. */
sealed class InSessionState {
    object NotInSession : InSessionState()

    /**
     * The points are kept in the order given, and the list may be empty.
     */
    data class InSession(val event: InSessionEvent, val points: List<CheckInGPSPointEntry>) : InSessionState()
}
