/*
 * The rows are ListItem<ItemType> values held in the ListAdapter's current list. viewTypes gives
 * each row a view type from its key and later hands back a row for that number, which
 * onCreateViewHolder asks to build the view, so a row's type comes from getItemViewType before its
 * holder is made. SoftInfoItemDecoration reads rows through itemAt to give screenshots column
 * margins and every other row the side margin.
 */
package ao

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.ui.common.fav.FavViewModel
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.softinfo.SoftInfoViewModel
import listitem.ListItem
import listitem.RowViewTypes
import softinfoitem.ItemType

/** The rows of a software-info page; each row makes and binds its own view. */
class SoftInfoAdapter(
    private val layoutInflater: LayoutInflater,
    private val lifecycleOwner: LifecycleOwner,
    private val softInfoViewModel: SoftInfoViewModel,
    private val favArgument: Fav,
    private val favViewModel: FavViewModel,
) : ListAdapter<Any, SoftInfoAdapter.Holder>(Diff) {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Null for a position outside the list or an element that is not a ListItem; the ItemType
     * argument itself is not checked by the cast.
     */
    fun itemAt(position: Int): ListItem<ItemType>? =
        @Suppress("UNCHECKED_CAST") (currentList.getOrNull(position) as? ListItem<ItemType>)

    private val viewTypes = RowViewTypes<ListItem<*>> { it.key }

    // Rows differ in kind and content, so each row makes its own view.
    override fun getItemViewType(position: Int): Int = viewTypes.typeOf(requireNotNull(itemAt(position)))

    /**
     * The row returned for viewType builds the view; the holder carries only that view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(viewTypes[viewType].createView(parent))

    /**
     * A position with no ListItem is left as it was.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        itemAt(position)?.bind(holder.itemView)
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        /**
         * The cast throws if anything other than a ListItem is ever submitted.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as ListItem<*>).key == (newItem as ListItem<*>).key
        /**
         * Only the same instance counts as unchanged, so a rebuilt row with an equal key is bound
         * again.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
    }
}

/** Spacing of the rows: screenshots get column margins, every row the page's side margin. */
class SoftInfoItemDecoration(
    private val spanCount: Int,
    private val sideMargin: Int,
    private val screenShotTopMargin: Int,
    private val screenShotSideMargin: Int,
    private val screenShotBottomMargin: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * With spanCount 3, a screenshot at position 4 is column 1 and gets screenShotSideMargin on
     * both sides; at position 5, column 2, its right side gets sideMargin.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Any other adapter leaves the offsets as RecyclerView passed them in.
        val adapter = parent.adapter as? SoftInfoAdapter ?: return
        if (adapter.itemAt(position)?.itemType == ItemType.SCREEN_SHOT) {
            val column = position % spanCount
            outRect.set(
                if (column == 0) sideMargin else screenShotSideMargin, screenShotTopMargin,
                if (column == spanCount - 1) sideMargin else screenShotSideMargin, screenShotBottomMargin,
            )
        } else {
            // Also reached for a view with no adapter position (-1), since itemAt gives null
            // there.
            outRect.set(sideMargin, 0, sideMargin, 0)
        }
    }
}
