package analyticsevent

import playrecord.PlayRecordPlatform

/** The events the app reports to the analytics service: a name and its parameters. */
sealed class AnalyticsEvent(val name: String, val params: Map<String, Any?>) {
    /** A play record was opened from the list. */
    data class PlayRecordSelected(val titleId: String, val platformCode: Int) :
        AnalyticsEvent("play_record_selected", mapOf("title_id" to titleId, "platform" to platformCode))
}

/** The platform numbers the analytics reports use. */
object AnalyticsCodeMapper {
    fun toCode(platform: PlayRecordPlatform): Int = platform.ordinal + 1
}
