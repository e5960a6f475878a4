package newsadapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import directlist.DirectListModel
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.softinfo.news.SoftInfoNewsListViewModel

/** A row of the news list: an article, or the footer shown while more load. */
sealed class SoftInfoNewsListItem(val key: String) {
    /**
     * Rows are matched by the article's id, so two articles with the same id count as one row.
     */
    class News(val news: DirectListModel) : SoftInfoNewsListItem(news.id)
    /**
     * The fixed key keeps the footer the same row from one list to the next.
     */
    object Footer : SoftInfoNewsListItem("footer")
}

/** Builds the news list's rows from the view model: its articles, then a footer while more load. */
class SoftInfoNewsListItemsBuilder(private val viewModel: SoftInfoNewsListViewModel) {
    /**
     * The footer shows only while loadState reports appending; a null list or null state gives no
     * articles and no footer.
     */
    fun build(): List<SoftInfoNewsListItem> =
        viewModel.newsList.value.orEmpty().map { SoftInfoNewsListItem.News(it) } +
            listOfNotNull(SoftInfoNewsListItem.Footer.takeIf { viewModel.loadState.value?.appending == true })
}

/** The news rows; tapping a row opens it through the view model. */
class SoftInfoNewsListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SoftInfoNewsListViewModel,
) : ListAdapter<SoftInfoNewsListItem, SoftInfoNewsListAdapter.Holder>(Diff) {
    /** A row: its text, and for a video the link to the video's detail. */
    class Holder(itemView: View, val view: TextView, val detail: TextView? = null) : RecyclerView.ViewHolder(itemView) {
        /**
         * A plain row: the TextView is both the row and its text, and it has no detail link.
         */
        constructor(view: TextView) : this(view, view)
    }

    /** Shows [items] while [lifecycle] is not destroyed. */
    fun submitItems(lifecycle: Lifecycle, items: List<SoftInfoNewsListItem>) {
        // A list submitted after the owner is destroyed is dropped.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) submitList(items)
    }

    /**
     * Only promotion videos get the two-line video row; the footer and other articles use view
     * type 0.
     */
    override fun getItemViewType(position: Int) =
        if ((getItem(position) as? SoftInfoNewsListItem.News)?.news is DirectListModel.PromotionVideo) VIDEO else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val height = parent.resources.getDimensionPixelSize(R.dimen.soft_info_news_row_height)
        if (viewType != VIDEO) return Holder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        })
        // A video row: its title plays it, the link under it opens its detail, as on the software's page.
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        val title = TextView(parent.context).also { row.addView(it) }
        val detail = TextView(parent.context).apply { setText(R.string.soft_info_video_detail) }.also { row.addView(it) }
        return Holder(row, title, detail)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is SoftInfoNewsListItem.News -> {
                holder.view.text = item.news.title
                // Set on every bind, since holders are reused for other articles.
                holder.view.setOnClickListener { open(item.news) }
                (item.news as? DirectListModel.PromotionVideo)?.let { video ->
                    viewModel.onPromotionVideoViewed(video)
                    // Only video rows have a detail view. onPromotionVideoViewed runs on every
                    // bind, so a video scrolled back into view reports again.
                    holder.detail?.setOnClickListener { viewModel.onPromotionVideoDetailClick(video) }
                }
            }
            SoftInfoNewsListItem.Footer -> {
                holder.view.setText(R.string.soft_info_news_loading)
                // Clears any listener a reused article holder still carries, so a tap on the
                // footer does nothing.
                holder.view.setOnClickListener(null)
            }
        }
    }

    /**
     * Other kinds of article do nothing on tap.
     */
    private fun open(news: DirectListModel) = when (news) {
        is DirectListModel.Topics -> viewModel.onTopicsClick(news)
        is DirectListModel.AppNews -> viewModel.onAppNewsClick(news)
        is DirectListModel.PromotionVideo -> viewModel.onPromotionVideoClick(news)
        else -> Unit
    }

    private companion object {
        /**
         * Must differ from 0, the view type of every other row.
         */
        const val VIDEO = 1
    }

    private object Diff : DiffUtil.ItemCallback<SoftInfoNewsListItem>() {
        override fun areItemsTheSame(oldItem: SoftInfoNewsListItem, newItem: SoftInfoNewsListItem) = oldItem.key == newItem.key
        /**
         * Contents compare by key as well, so a row that keeps its id counts as unchanged.
         */
        override fun areContentsTheSame(oldItem: SoftInfoNewsListItem, newItem: SoftInfoNewsListItem) = oldItem.key == newItem.key
    }
}
