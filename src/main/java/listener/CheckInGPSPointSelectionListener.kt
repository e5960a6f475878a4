/*
 * Callback for a chosen check-in point, with its in-session event when there is one.
 */
package listener

import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPoint
import session.InSessionEvent

interface CheckInGPSPointSelectionListener {
    fun onPointSelected(checkInGPSPoint: CheckInGPSPoint, inSessionEvent: InSessionEvent?)
}
