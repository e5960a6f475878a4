package common

import gps.GPSCheckInRepository
import jp.co.jaldavan.entry.client.entry.model.CheckInReceivePrizeResponse

/** Tells the backend that the user took an event's prize. */
interface GiftReceiveDelegate {
    suspend fun receive(eventId: Int): CheckInReceivePrizeResponse
}

/**
 * Forwards straight to the repository, so its result and its failures reach the caller unchanged.
 */
class GiftReceiveDelegateImpl(private val repository: GPSCheckInRepository) : GiftReceiveDelegate {
    override suspend fun receive(eventId: Int) = repository.receivePrize(eventId)
}
