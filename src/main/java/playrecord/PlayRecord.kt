package playrecord

import kotlinx.serialization.Serializable

/** One row of a sorted play-record list: a record ([PLAY_RECORD]) or a section header. */
interface PlayRecordListItem {
    /**
     * Either HEADER or PLAY_RECORD. A sorted list mixes both kinds, so readers tell rows apart by
     * this value.
     */
    val itemType: Int

    companion object {
        const val HEADER = 0
        const val PLAY_RECORD = 1
    }
}

/** A section header of a sorted list: a platform, an hours range or a year. */
data class PlayRecordHeader(val text: String) : PlayRecordListItem {
    override val itemType get() = PlayRecordListItem.HEADER
}

/**
 * A title the user played, and for how long. The play history adds where and when it was played
 * (dates ISO "yyyy-MM-dd"); the home screen's records leave those empty.
 */
@Serializable
data class PlayRecord(
    val titleId: String,
    val name: String,
    val playedMinutes: Int,
    val imageUrl: String = "",
    val platformCode: String = "",
    val firstPlayedAt: String = "",
    val lastPlayedAt: String = "",
    val totalPlayedDays: Int = 0
) : PlayRecordListItem {
    /**
     * Same value as titleId, so a record's identity is its title.
     */
    val id: String get() = titleId
    override val itemType get() = PlayRecordListItem.PLAY_RECORD
}

/** The platforms a play record can come from; [code] as the backend writes it. */
enum class PlayRecordPlatform(val code: String, val displayName: String) {
    /**
     * code is compared with PlayRecord.platformCode when sorting by platform. The order of these
     * entries is the order of the platform groups.
     */
    HAC("HAC", "Switch"),
    WUP("WUP", "Wii U"),
    CTR("CTR", "3DS")
}

/** The orders of the play-record list; [key] is how the choice is stored. */
enum class PlayRecordSortType(val key: String) {
    /**
     * key is the value PlayRecordStorage stores. Renaming a key makes an already stored choice
     * fall back to LATEST.
     */
    LATEST("latest"),
    PLATFORM("platform"),
    PLAY_TIME("play_time"),
    FIRST_PLAY("first_play")
}
