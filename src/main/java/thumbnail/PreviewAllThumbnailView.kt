package thumbnail

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.home.productlist.model.StoreProductType
import player.PreviewPageListener
import previewstate.PreviewActions
import previewstate.ThumbnailItem

/**
 * A gallery's row of thumbnails, one per page: the current page's thumbnail is marked and scrolled
 * into view; tapping a thumbnail shows its page.
 */
class PreviewAllThumbnailView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var items: List<ThumbnailItem> = emptyList()
    private var current = 0
    private var actions: PreviewActions? = null

    init {
        // Horizontal and not reversed: page 0 sits at the left.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    /**
     * Shows [items] with the page [position] marked, following the page state of [actions]. The
     * package-edition flags are the store page's; these thumbnails show the images only.
     */
    @JvmOverloads
    fun setUp(
        position: Int,
        actions: PreviewActions,
        items: List<ThumbnailItem>,
        isPhysicalAvailable: Boolean = false,
        productType: StoreProductType = StoreProductType.UNKNOWN,
    ) {
        this.items = items
        this.actions = actions
        current = position
        // A new adapter on each setUp, so a repeated call shows the new items.
        adapter = Adapter()
        // Jumps to the opening page without animation; later page changes scroll smoothly.
        scrollToPosition(position)
        // The view must already be attached under a lifecycle owner when setUp runs, or this
        // throws.
        val owner = requireNotNull(findViewTreeLifecycleOwner()) { "PreviewAllThumbnailView is not in a lifecycle" }
        actions.pageLiveData.observe(owner) { state ->
            val last = current
            current = state.currentPage
            // Only the old and the new page rebind, so only their marks change.
            adapter?.notifyItemChanged(last)
            adapter?.notifyItemChanged(current)
            smoothScrollToPosition(current)
        }
    }

    private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val size = parent.resources.getDimensionPixelSize(R.dimen.preview_all_thumbnail_size)
            val image = ImageView(parent.context).apply {
                // The gap is an eighth of the size, by integer division: 100px gives 12px.
                layoutParams = MarginLayoutParams(size, size).apply { marginEnd = size / 8 }
                setImageResource(R.drawable.preview_all_thumbnail_placeholder)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.contentDescription = items[position].imageUrl
            image.isSelected = position == current
            // Thumbnails other than the current one are dimmed to half opacity.
            image.alpha = if (position == current) 1f else 0.5f
            // As the pager does on a swipe: the page change first, then (for a video gallery) the page shown.
            image.setOnClickListener {
                // The position is read at tap time, so a holder that has moved since binding still
                // opens the right page.
                val page = holder.bindingAdapterPosition
                actions?.onPageChanged(page)
                (actions as? PreviewPageListener)?.onPageSelected(page)
            }
        }
    }
}
