package jp.co.jaldavan.entry.client.entry.model

import kotlinx.serialization.Serializable

/** One day a title was played ([playedDate] ISO "yyyy-MM-dd"), and for how long. */
@Serializable
class PlayedDay(val playedDate: String = "", val playedMinutes: Long = 0)
