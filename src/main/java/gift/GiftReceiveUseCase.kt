/*
 * Reads the cached last check-in.
 */
package gift

import checkin.CheckInGPSCaches
import jp.co.jaldavan.entry.client.entry.model.CheckInExecuteResponseV11
import jp.co.jaldavan.entry.ui.checkin.gps.model.PrizeType

/** The prize the last check-in won. */
class GiftReceiveUseCase(private val caches: CheckInGPSCaches) {
    operator fun invoke(): PrizeType {
        val checkIn = caches.lastCheckIn ?: return PrizeType.None.INSTANCE
        // A null or unlisted prize type falls to None, as does an empty cache; only a digital
        // prize carries its URL.
        return when (checkIn.prizeType) {
            CheckInExecuteResponseV11.PrizeType.DIGITAL -> PrizeType.Digital(checkIn.digitalPrizeUrl)
            CheckInExecuteResponseV11.PrizeType.PHYSICAL -> PrizeType.Physical.INSTANCE
            else -> PrizeType.None.INSTANCE
        }
    }

    /**
     * Null when no check-in is cached.
     */
    fun eventId(): Int? = caches.lastCheckIn?.eventId
}
