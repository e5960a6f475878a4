package extension

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewExtensions {
    /** Scrolls the list back to its first row. */
    @JvmStatic
    fun scrollToTop(recyclerView: RecyclerView) {
        // Stops a running fling first, or it would carry the list on past the first row.
        recyclerView.stopScroll()
        recyclerView.scrollToPosition(0)
    }
}
