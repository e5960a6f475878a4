package usecase

import checkin.CheckInGPSCaches
import checkin.CheckInGPSFetcher
import checkin.CheckInGPSStorage
import gps.GPSCheckInRepository
import jp.co.jaldavan.entry.client.entry.model.CheckInExecuteResponseV11
import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus

/** Checks in at a point from the user's position; the answer is kept for the gift dialog and the points are loaded again. */
class ExecuteGPSCheckInSequence(
    private val repository: GPSCheckInRepository,
    private val caches: CheckInGPSCaches,
    private val storage: CheckInGPSStorage,
    private val fetcher: CheckInGPSFetcher
) {
    suspend operator fun invoke(eventId: Int, pointId: Int, location: UserLocationStatus.Located): CheckInExecuteResponseV11 {
        val result = repository.checkIn(eventId, pointId, location.latitude, location.longitude)
        // Kept before the refetch, so the gift dialog has the answer even if the refetch fails.
        caches.lastCheckIn = result
        storage.setCheckedIn()
        // A failed fetch throws after the check-in has already succeeded and been recorded.
        fetcher.fetch(location)
        return result
    }
}
