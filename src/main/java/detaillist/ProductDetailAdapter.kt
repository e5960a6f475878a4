/*
 * Shows a product detail page's rows in a RecyclerView and spaces out its screenshot rows. Each
 * holder is an empty FrameLayout, and each bind puts a fresh view into it that the row creates and
 * binds itself, so holders keep no row-specific views between binds. ItemSpacingDecoration asks
 * the adapter for each child's view type and sets margins only on SCREEN_SHOT rows, with position
 * 1 taken as the first screenshot.
 */
package detaillist

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import detailitem.ItemType
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailViewModel
import listitem.ListItem

/** The rows of a product detail page; the view type is the row's [ItemType] ordinal. */
class ProductDetailAdapter(
    val layoutInflater: LayoutInflater,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: ProductDetailViewModel,
) : ListAdapter<ListItem<ItemType>, ProductDetailAdapter.Holder>(Diff) {
    /** The rows the page builds before it submits them. */
    val items: MutableList<ListItem<ItemType>> = mutableListOf()

    class Holder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    override fun getItemViewType(position: Int): Int = getItem(position).itemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(FrameLayout(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // A recycled container still holds the previous row's view, and without this the new view
        // would be added beside it.
        holder.container.removeAllViews()
        holder.container.addView(item.createView(holder.container).also(item::bind))
    }

    private object Diff : DiffUtil.ItemCallback<ListItem<ItemType>>() {
        override fun areItemsTheSame(oldItem: ListItem<ItemType>, newItem: ListItem<ItemType>) = oldItem.key == newItem.key
        /**
         * Rows are compared by identity, so a newly built row object with an unchanged key still
         * counts as changed and is bound again.
         */
        override fun areContentsTheSame(oldItem: ListItem<ItemType>, newItem: ListItem<ItemType>) = oldItem === newItem
    }
}

/** Screenshots, two to a row after the header, get [margin] around them. */
class ItemSpacingDecoration(private val margin: Int, private val screenShotCount: Int, private val adapter: ProductDetailAdapter) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || adapter.getItemViewType(position) != ItemType.SCREEN_SHOT.ordinal) return
        val index = position - 1
        val left = index % 2 == 0
        // With margin 16 and four screenshots, index 0 gets left 16, right 8 and top 16, and index
        // 1 gets left 8 and right 16. Only indexes 2 and 3 get a bottom margin of 16, because each
        // index must be at least 4 - 2.
        outRect.set(if (left) margin else margin / 2, margin, if (left) margin / 2 else margin, if (index >= screenShotCount - 2) margin else 0)
    }
}
