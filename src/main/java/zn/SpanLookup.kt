package zn

import androidx.recyclerview.widget.GridLayoutManager
import ao.SoftInfoAdapter
import softinfoitem.ItemType

/** Screenshots take one cell of the grid; every other row takes the whole width ([spanCount]). */
class SpanLookup(private val adapter: SoftInfoAdapter, private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
    /**
     * A position with no item takes the full width. With spanCount 3, three screenshots share a
     * row.
     */
    override fun getSpanSize(position: Int): Int =
        if (adapter.itemAt(position)?.itemType == ItemType.SCREEN_SHOT) 1 else spanCount
}
