package scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for more when no more than [threshold] items remain below the last one shown: on a scroll down,
 * and also after a layout (no scroll) when [checkOnLayout], so a first page too short to scroll still asks.
 */
abstract class LoadMoreScrollListener(
    private val layoutManager: GridLayoutManager,
    private val threshold: Int,
    private val checkOnLayout: Boolean,
) : RecyclerView.OnScrollListener() {
    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // An upward scroll never asks. dy 0 comes from a layout pass.
        if (dy < 0 || (dy == 0 && !checkOnLayout)) return
        val last = layoutManager.findLastVisibleItemPosition()
        // NO_POSITION is skipped, so an empty list never asks. With 20 items and threshold 4, it
        // asks once the item at index 15 shows.
        if (last != RecyclerView.NO_POSITION && last >= layoutManager.itemCount - 1 - threshold) onLoadMore()
    }
}
