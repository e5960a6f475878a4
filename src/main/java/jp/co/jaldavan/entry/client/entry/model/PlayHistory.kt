package jp.co.jaldavan.entry.client.entry.model

import kotlinx.serialization.Serializable

/** One title of the play history; [deviceType] is the platform's code, dates are ISO "yyyy-MM-dd". */
@Serializable
class PlayHistory(
    val titleId: String = "",
    val titleName: String = "",
    val imageUrl: String = "",
    val deviceType: String = "",
    val firstPlayedAt: String = "",
    val lastPlayedAt: String = "",
    val totalPlayedDays: Int = 0,
    val totalPlayedMinutes: Long = 0
)
