package shelfitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import pickupdetailitem.ShelfItemType
import pickupdetaillist.ShelfItem

/** An empty row [heightRes] high; [key] names it among the list's rows. */
class SpacerItem(@DimenRes private val heightRes: Int, override val type: ShelfItemType, val key: String) : ShelfItem {
    /**
     * A bare View. Its height comes from minimumHeight in bind, so a larger height given by the
     * parent still wins.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View) {
        view.minimumHeight = view.resources.getDimensionPixelSize(heightRes)
    }
}
