package listener

import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.ui.common.indicator.CommonIndicatorView

/** Follows the list's scrolling: marks the dot of the page that the snap helper has settled on. */
class IndicatorScrollListener(private val indicator: CommonIndicatorView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        // There is nothing to mark without an adapter or a snapped view.
        val snapView = indicator.adapter?.findSnapView(layoutManager) ?: return
        // Modulo maps a position in a repeating list to its dot: with 3 pages, position 7 is dot
        // 1. A pageCount of 0 throws.
        val page = layoutManager.getPosition(snapView) % indicator.pageCount
        // onScrolled fires on every scroll step, so the dots are redrawn only when the page
        // changes.
        if (page == indicator.selectedPage) return
        indicator.selectedPage = page
        for (index in 0 until indicator.childCount) indicator.getChildAt(index).isSelected = index == page
    }
}
