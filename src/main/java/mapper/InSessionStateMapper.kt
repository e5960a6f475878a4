package mapper

import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPointEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import session.InSessionState

/** The in-session state from the cached points: the nearest point's event with its points, or none. */
class InSessionStateMapper(points: Flow<List<CheckInGPSPointEntry>>) : Flow<InSessionState> by points.map({ entries ->
    val event = entries.firstOrNull()?.event
    /**
     * The first entry fixes the event, and only that event's points are kept. An empty list gives
     * NotInSession.
     */
    if (event == null) InSessionState.NotInSession else InSessionState.InSession(event, entries.filter { it.event.eventId == event.eventId })
})
