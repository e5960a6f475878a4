package playrecorddetail

import java.io.Serializable
import playrecordid.PlayRecordId
import playrecordid.PlayRecordSelector

/** What the play-record detail opens with. */
object PlayRecordDetail {
    /** The record chosen in a list. */
    data class Source(val id: PlayRecordId) : Serializable {
        /**
         * A single record, so the pager has only this one to page through.
         */
        val selector: PlayRecordSelector get() = PlayRecordSelector.Single(id)
    }
}
