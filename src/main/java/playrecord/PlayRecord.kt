package playrecord

import kotlinx.serialization.Serializable

/** A title the user played, and for how long. */
@Serializable
data class PlayRecord(val titleId: String, val name: String, val playedMinutes: Int)
