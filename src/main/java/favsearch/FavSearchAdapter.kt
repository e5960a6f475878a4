package favsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.news.search.NewsPrevFavSearchViewModel
import listitem.ListItem
import listitem.RowViewTypes
import ol.SearchActions
import preview.ImagePreviewItem
import preview.MoviePreviewItem
import preview.TextPreviewItem
import rows.IndexedItem
import rows.Row

/** The kinds of rows of the tag search's start page. */
enum class ViewType { TOP_SPACER, HEADER, LARGE_LEFT, MIDDLE, LARGE_RIGHT, BOTTOM_SPACER }

/** The start page's rows: spacers, the header and the rows of preview tiles; each row makes its own view. */
class FavSearchAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val layoutInflater: LayoutInflater,
    viewModel: NewsPrevFavSearchViewModel,
) : ListAdapter<Any, FavSearchAdapter.Holder>(Diff) {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /** The rows being built; a copy of them is submitted. */
    @JvmField
    val currentItems = ArrayList<Any>()

    @JvmField
    val listener: SearchActions = viewModel

    /**
     * Every row is a ListItem; any other object makes this cast throw.
     */
    private fun itemAt(position: Int) = @Suppress("UNCHECKED_CAST") (getItem(position) as ListItem<ViewType>)

    private val viewTypes = RowViewTypes<ListItem<*>> { it.key }

    // Rows differ in kind and content, so each row makes its own view.
    override fun getItemViewType(position: Int): Int = viewTypes.typeOf(itemAt(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(viewTypes[viewType].createView(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) = itemAt(position).bind(holder.itemView)

    private object Diff : DiffUtil.ItemCallback<Any>() {
        // A tile row's key is its kind and its first present tile's index, e.g. MIDDLE_6; a row
        // with no tile throws when it is made.
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as ListItem<*>).key == (newItem as ListItem<*>).key
        // Tile rows are equal by class and Row, so equal tiles need no rebind.
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}

/** The title above the tiles. */
class HeaderItem : ListItem<ViewType>(ViewType.HEADER, "header") {
    /**
     * Its key is fixed, so the list holds one header at most.
     */
    override fun createView(parent: ViewGroup): View = textView(parent, parent.context.getString(R.string.news_fav_search_popular_header))
}

/** A row of tiles; tapping one opens the preview carousel at it. */
abstract class TileRowItem(type: ViewType, private val row: Row, private val listener: SearchActions) : ListItem<ViewType>(type, "${type}_${row.items.firstNotNullOf { it }.index}") {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Every place gets width 0 and weight 1, so the row splits evenly, empty places included.
        row.items.forEach { indexed -> addView(tile(this, indexed), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
    }

    private fun tile(parent: ViewGroup, indexed: IndexedItem?): View = TextView(parent.context).apply {
        // A missing tile stays an empty view that keeps its share of the row.
        if (indexed == null) return@apply
        val item = indexed.item
        val kind = when (item) {
            is ImagePreviewItem -> R.string.news_fav_search_tile_image
            is TextPreviewItem -> R.string.news_fav_search_tile_text
            is MoviePreviewItem -> R.string.news_fav_search_tile_movie
        }
        text = context.getString(kind, item.tag.softTag.tagName)
        setBackgroundResource(R.drawable.news_fav_search_tile)
        // Opens at the tile's index in the whole list, not its place in the row.
        setOnClickListener { listener.openPreview(indexed.index) }
    }

    /**
     * A LargeLeftRowItem and a LargeRightRowItem on an equal Row are not equal.
     */
    override fun equals(other: Any?) = other is TileRowItem && other.javaClass == javaClass && other.row == row
    override fun hashCode() = row.hashCode()
}

class LargeLeftRowItem(row: Row.LargeLeft, listener: SearchActions) : TileRowItem(ViewType.LARGE_LEFT, row, listener)

class MiddleRowItem(row: Row.Middle, listener: SearchActions) : TileRowItem(ViewType.MIDDLE, row, listener)

class LargeRightRowItem(row: Row.LargeRight, listener: SearchActions) : TileRowItem(ViewType.LARGE_RIGHT, row, listener)

object RowItems {
    /** The tile at [index] with its place, or null past the end of [items]. */
    @JvmStatic
    fun itemAt(items: List<preview.PreviewItem>, index: Int): IndexedItem? = items.getOrNull(index)?.let { IndexedItem(index, it) }
}
