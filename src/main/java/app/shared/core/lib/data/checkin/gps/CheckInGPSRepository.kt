/*
 * Maps the GPS check-in histories from the repository into the screen's entries, keeping each
 * history's event title, point name and check-in time in the order received.
 */
package app.shared.core.lib.data.checkin.gps

import gps.GPSCheckInRepository
import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSHistoryEntry

/** The user's GPS check-in history, newest first. */
class CheckInGPSRepository(private val repository: GPSCheckInRepository) {
    suspend fun getHistories(): List<CheckInGPSHistoryEntry> =
        repository.getHistories().checkInHistories.map { CheckInGPSHistoryEntry(it.checkInEventTitle, it.checkInPointName, it.checkInDateTime) }
}
