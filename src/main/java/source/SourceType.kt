package source

/** Where a record detail's data comes from: a play record's title, or a check-in's event. */
sealed class SourceType {
    /**
     * Both hold string ids; the type tells a title id from an event id.
     */
    data class PlayRecordSourceType(val titleId: String) : SourceType()
    data class CheckInSourceType(val eventId: String) : SourceType()
}
