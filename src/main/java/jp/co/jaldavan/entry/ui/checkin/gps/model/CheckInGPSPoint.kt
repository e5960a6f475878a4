package jp.co.jaldavan.entry.ui.checkin.gps.model

/** One check-in point of an event; [radius] (metres) is how near the user must be to check in there. */
data class CheckInGPSPoint(
    val pointId: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
    val checkedIn: Boolean
)
