/*
 * Binds a mixed list of DirectListModel items into two row layouts, one for topics and one for the
 * other news items. Each tap goes to whichever optional listener or callback the owning tab
 * supplied. Every bind first hides the optional buttons and clears the row's click listener, then
 * shows only the buttons whose handlers are present. This way a recycled row carries nothing over
 * from its previous item. DiffUtil matches items by class and id and redraws them when they are no
 * longer equal.
 */
package jp.co.jaldavan.entry.ui.main.news.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import directlist.DirectListModel
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import jp.co.jaldavan.entry.ui.main.news.tab.all.view.NewsListItemAllTabSpacerView
import listener.DirectItemClickListener
import listener.NewsActionListener
import listener.PlayDirectListener

/**
 * A news tab's items: app news, promotion videos, video presentations and topics, each tap handed to
 * the tab's view model through the listeners it implements.
 */
class NewsListAdapter(
    private val actions: NewsActionListener? = null,
    private val directActions: DirectItemClickListener? = null,
    private val directLinkActions: PlayDirectListener? = null,
    private val onTopics: (DirectListModel.Topics) -> Unit = {},
    private val onTag: ((SoftTag) -> Unit)? = null,
    /** Whether the tab's view model opens a promotion video's link ([NewsActionListener.onPromotionVideoLinkClicked]). */
    private val promotionLinks: Boolean = false
) : ListAdapter<DirectListModel, NewsListAdapter.Holder>(Diff) {

    // The buttons and tags are nullable, so a layout without them still binds. Title and spacer
    // are required, and requireViewById throws if a layout lacks either.
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.news_item_title)
        val play: Button? = view.findViewById(R.id.news_item_play)
        val detail: Button? = view.findViewById(R.id.news_item_detail)
        val link: Button? = view.findViewById(R.id.news_item_link)
        val tags: LinearLayout? = view.findViewById(R.id.news_item_tags)
        val spacer: NewsListItemAllTabSpacerView = view.requireViewById(R.id.news_item_spacer)
    }

    // Topics get their own layout, and every other item type shares the news layout.
    override fun getItemViewType(position: Int) = if (getItem(position) is DirectListModel.Topics) TYPE_TOPICS else TYPE_NEWS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == TYPE_TOPICS) R.layout.news_list_item_topics else R.layout.news_list_item
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.spacer.setSpacerHeight(holder.itemView.resources.getDimension(R.dimen.news_list_item_spacer))
        // These resets come before the per-type branch, so a recycled row starts from hidden
        // buttons and no row click.
        holder.play?.visibility = View.GONE
        holder.detail?.visibility = View.GONE
        holder.link?.visibility = View.GONE
        holder.itemView.setOnClickListener(null)
        when (item) {
            is DirectListModel.AppNews -> holder.itemView.setOnClickListener { actions?.onAppNewsClick(item) }
            is DirectListModel.PromotionVideo -> {
                // This is called on each bind, so a video that scrolls back into view is reported
                // again.
                actions?.onPromotionVideoViewed(item)
                holder.play?.show { actions?.onPromotionVideoPlay(item) }
                holder.detail?.show { actions?.onPromotionVideoDetail(item) }
                // The link shows only when the tab opted in with promotionLinks and the video has
                // a detail.
                if (promotionLinks && item.detail != null) holder.link?.show { actions?.onPromotionVideoLinkClicked(item) }
            }
            is DirectListModel.PlayDirect -> {
                // Without directActions, the play button stays hidden for presentations.
                if (directActions != null) holder.play?.show { directActions.onThumbnailClicked(item) }
                // The link needs a detail and at least one of the two listeners. A tap calls each
                // listener that is set, so with both present, both run.
                if (item.playDirectDetail != null && (directActions != null || directLinkActions != null)) holder.link?.show {
                    directActions?.onDirectUrlClicked(item)
                    directLinkActions?.onPlayDirectClicked(item)
                }
            }
            is DirectListModel.Topics -> {
                holder.itemView.setOnClickListener { onTopics(item) }
                // Tag buttons are rebuilt on every bind, since a recycled topics row still holds
                // the previous item's buttons.
                holder.tags?.removeAllViews()
                // Without onTag no buttons are added, so the tag area stays empty after the
                // removal above.
                if (onTag != null) item.tags.forEach { tag ->
                    val button = LayoutInflater.from(holder.itemView.context).inflate(R.layout.news_list_item_tag, holder.tags, false) as Button
                    button.text = tag.tagName
                    button.setOnClickListener { onTag(tag) }
                    holder.tags?.addView(button)
                }
            }
        }
    }

    // This makes the button visible and wires its click, pairing with the hide-by-default resets
    // in onBindViewHolder.
    private fun Button.show(onClick: () -> Unit) {
        visibility = View.VISIBLE
        setOnClickListener { onClick() }
    }

    private object Diff : DiffUtil.ItemCallback<DirectListModel>() {
        /**
         * Class is compared as well, so for example an AppNews and a Topics that share an id count
         * as different items.
         */
        override fun areItemsTheSame(oldItem: DirectListModel, newItem: DirectListModel) =
            oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

        /**
         * This relies on the models' equals, so any changed field makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItem: DirectListModel, newItem: DirectListModel) = oldItem == newItem
    }

    private companion object {
        const val TYPE_NEWS = 0
        const val TYPE_TOPICS = 1
    }
}
