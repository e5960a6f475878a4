package session

import jp.co.jaldavan.entry.ui.checkin.gps.model.PrizeType

/** A GPS check-in event running now, as the check-in screens show it. */
data class InSessionEvent(
    val eventId: Int,
    val title: String,
    val checkInLimit: Int,
    val checkedInCount: Int,
    val isReachedDailyLimit: Boolean,
    val prizeType: PrizeType,
    val hasMorePoints: Boolean
)
