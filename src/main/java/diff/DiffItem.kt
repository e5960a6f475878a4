package diff

/** A list item that a diffing list adapter can tell apart from, and compare with, another. */
interface DiffItem {
    /**
     * Whether both stand for the same item, even if its contents changed.
     */
    fun isTheSame(other: DiffItem): Boolean

    fun isContentsTheSame(other: DiffItem): Boolean
}
