package checkinrecord

import kotlinx.serialization.Serializable

/** A check-in event and whether the user has checked in. */
@Serializable
data class CheckInRecord(val eventId: String, val name: String, val checkedIn: Boolean)
