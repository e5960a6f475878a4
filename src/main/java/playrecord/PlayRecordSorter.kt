package playrecord

/** Sorts play records in a chosen order, with a header before each group. */
object PlayRecordSorter {
    /** Upper bounds (exclusive) of the play-time groups, in hours, most played first. */
    private val hourBounds = listOf(Int.MAX_VALUE, 1000, 500, 100, 50, 10, 1)

    @JvmStatic
    fun sort(records: List<PlayRecordListItem>, sortType: PlayRecordSortType): List<PlayRecordListItem> {
        // Headers in the input are dropped, so a list that is already sorted can be sorted again.
        val plain = records.filterIsInstance<PlayRecord>()
        return when (sortType) {
            // Dates are ISO "yyyy-MM-dd" strings, so string order is date order.
            PlayRecordSortType.LATEST -> plain.sortedByDescending { it.lastPlayedAt }
            // Only the known platforms are listed, in their order; a header only for a non-empty group.
            PlayRecordSortType.PLATFORM -> PlayRecordPlatform.values().flatMap { platform ->
                grouped(platform.displayName, plain.filter { it.platformCode == platform.code }.sortedByDescending { it.lastPlayedAt })
            }
            // The pairs run (MAX, 1000), (1000, 500) … (10, 1), giving six groups from "1000+ h"
            // down to "1-10 h". Hours are whole: 119 minutes counts as 1 h. Records under 60
            // minutes go to the trailing "< 1 h" group.
            PlayRecordSortType.PLAY_TIME -> hourBounds.zipWithNext().flatMap { (upper, lower) ->
                val group = plain.filter { it.playedMinutes / 60 in lower until upper }
                grouped(if (upper == Int.MAX_VALUE) "$lower+ h" else "$lower-$upper h", group.sortedByDescending { it.playedMinutes })
            } + grouped("< 1 h", plain.filter { it.playedMinutes < 60 }.sortedByDescending { it.playedMinutes })
            // Newest year first.
            PlayRecordSortType.FIRST_PLAY -> plain.groupBy { it.firstPlayedAt.take(4) }.toSortedMap(reverseOrder())
                .flatMap { (year, group) -> grouped(year, group.sortedByDescending { it.firstPlayedAt }) }
        }
    }

    /**
     * An empty group gets no header, so a header never stands alone.
     */
    private fun grouped(header: String, group: List<PlayRecord>): List<PlayRecordListItem> =
        if (group.isEmpty()) emptyList() else listOf(PlayRecordHeader(header)) + group
}
