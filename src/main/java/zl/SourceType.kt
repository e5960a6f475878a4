package zl

import java.io.Serializable

/** A check-in record's id (its event id). */
data class CheckInRecordId(val id: String) : Serializable

/** Which check-in records the detail pager pages through. */
sealed class SourceType : Serializable {
    object All : SourceType()
    /**
     * Ids held as Any must be Serializable themselves, or serializing the source type fails.
     */
    data class Single(val recordId: Any) : SourceType()
    data class Multiple(val recordIds: List<Any>) : SourceType()
}
