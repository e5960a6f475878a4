package rows

import preview.PreviewItem

/** A preview tile and its place in the start page's list. */
data class IndexedItem(@JvmField val index: Int, @JvmField val item: PreviewItem)

/** A row of preview tiles: a large tile with two small ones beside it, or two middle tiles. */
sealed class Row {
    abstract val items: List<IndexedItem?>

    data class LargeLeft(val large: IndexedItem, val top: IndexedItem?, val bottom: IndexedItem?) : Row() {
        // items run left to right: here the large tile comes first, in LargeRight it comes last. A
        // null marks an empty slot.
        override val items get() = listOf(large, top, bottom)
    }

    data class Middle(val left: IndexedItem, val right: IndexedItem?) : Row() {
        override val items get() = listOf(left, right)
    }

    data class LargeRight(val large: IndexedItem, val top: IndexedItem?, val bottom: IndexedItem?) : Row() {
        override val items get() = listOf(top, bottom, large)
    }
}

/** The row shapes, each with the number of tiles it holds. */
enum class RowLayout(@JvmField val itemCount: Int) {
    /**
     * itemCount equals the number of slots in the matching Row.
     */
    LARGE_LEFT(3),
    MIDDLE(2),
    LARGE_RIGHT(3),
}
