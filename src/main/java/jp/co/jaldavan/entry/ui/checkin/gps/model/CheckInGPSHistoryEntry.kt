package jp.co.jaldavan.entry.ui.checkin.gps.model

/** One past GPS check-in: the event, the point and when (ISO-8601). */
data class CheckInGPSHistoryEntry(val eventTitle: String, val pointName: String, val checkInDateTime: String)
