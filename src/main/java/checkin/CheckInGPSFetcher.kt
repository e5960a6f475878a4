/*
 * Fetches the events around a located position, turns every point of every event into an entry
 * carrying its event and its distance from the user, and stores them in CheckInGPSCaches nearest
 * first. The companion's mapping and distance functions are pure and can be used on their own.
 */
package checkin

import gps.GPSCheckInRepository
import jp.co.jaldavan.entry.client.entry.model.CheckInEventV12
import jp.co.jaldavan.entry.client.entry.model.CheckInPoint
import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPoint
import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPointEntry
import jp.co.jaldavan.entry.ui.checkin.gps.model.PrizeType
import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus
import session.InSessionEvent

/** Loads the events in session around a position, with their points, into the caches. */
interface CheckInGPSFetcher {
    suspend fun fetch(location: UserLocationStatus.Located)
}

class CheckInGPSFetcherImpl(private val repository: GPSCheckInRepository, private val caches: CheckInGPSCaches) : CheckInGPSFetcher {
    override suspend fun fetch(location: UserLocationStatus.Located) {
        // If this call throws, the caches are left untouched and keep their previous points.
        val events = repository.getEvents(location.latitude, location.longitude).checkInEvents
        // The event is converted again for each of its points; sortedBy is stable, so points at
        // equal distance keep the events' order.
        caches.setPoints(
            events.flatMap { event -> event.checkInPoints.map { entry(it, event.toInSessionEvent(), location) } }.sortedBy { it.distance }
        )
    }

    companion object {
        fun CheckInEventV12.toInSessionEvent() = InSessionEvent(
            checkInEventId, checkInEventTitle, checkInLimit, checkedInCount, isReachedCheckInDailyLimit,
            when (prizeType) {
                // Any prize type other than DIGITAL or PHYSICAL, null included, maps to None.
                CheckInEventV12.PrizeType.DIGITAL -> PrizeType.Digital(digitalPrizeUrl)
                CheckInEventV12.PrizeType.PHYSICAL -> PrizeType.Physical.INSTANCE
                else -> PrizeType.None.INSTANCE
            },
            hasMoreCheckInPoints
        )

        fun entry(point: CheckInPoint, event: InSessionEvent, location: UserLocationStatus.Located) = CheckInGPSPointEntry(
            CheckInGPSPoint(point.checkInPointId, point.checkInPointName, point.latitude, point.longitude, point.possibleRadius, point.checkInIsCompleted),
            event, distance(location.latitude, location.longitude, point.latitude, point.longitude)
        )

        /** Metres between two positions (haversine). */
        fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            // Example: two points one degree of latitude apart on the same meridian give dLat =
            // 0.01745 rad and dLon = 0, and the result is about 6,371,000 × 0.01745 ≈ 111,195 m.
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            // a is the haversine of the central angle between the two positions, from 0 for the
            // same point to 1 for opposite points.
            val a = Math.sin(dLat / 2).let { it * it } +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
            // 6,371,000 m is the mean Earth radius; multiplied by the central angle in radians it
            // gives the great-circle distance.
            return 6_371_000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        }
    }
}
