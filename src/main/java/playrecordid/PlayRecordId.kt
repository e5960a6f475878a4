package playrecordid

import java.io.Serializable

/** A play record's id (its title id). */
data class PlayRecordId(val value: String) : Serializable

/** Which records the detail pager pages through. */
sealed class PlayRecordSelector : Serializable {
    /**
     * Only this record. PlayRecordDetail.Source builds this kind from its id.
     */
    data class Single(val key: PlayRecordId) : PlayRecordSelector()
    data class Multiple(val keys: List<PlayRecordId>) : PlayRecordSelector()
    object All : PlayRecordSelector()
}
