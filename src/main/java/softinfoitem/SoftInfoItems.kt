/*
 * Defines the row kinds of a software-info page and one list item class per kind. Each class has a
 * key and a createView that builds its views in code. Rows that react to taps do nothing locally
 * and forward each tap to SoftInfoViewModel, either by sending an event on vm.events or by calling
 * one of its click methods. Rows that repeat build their keys from an index or an id, and single
 * rows use fixed keys.
 */
package softinfoitem

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import directlist.DirectListModel
import imagepreview.ImagePreviewUiModel
import videopreview.VideoPreviewUiModel
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.softinfo.SoftInfoViewModel
import listitem.ListItem

/** The kinds of rows of a software-info page. */
enum class ItemType {
    SCREEN_SHOT, SCREEN_SHOT_BOTTOM_SPACER, MOVIE, DIVIDER, TAG_LIST, NEWS_SECTION, TOPICS, APP_NEWS, PROMOTION_VIDEO,
    EXTRA, UNAVAILABLE, SMART_PHONE_TOP_SPACER, BOTTOM_SPACER,
}

/**
 * Each row here is a ListItem typed by ItemType and given a string key.
 */
typealias SoftInfoListItem = ListItem<ItemType>

/** The screenshot number [index] (from [src]), one grid cell; tapping it shows all the screenshots full screen from it. */
class Screenshot(val owner: LifecycleOwner, val vm: SoftInfoViewModel, val index: Int, val src: String) :
    SoftInfoListItem(ItemType.SCREEN_SHOT, "screen_shot_$index") {
    // Shows a placeholder image and uses the URL only as the content description; createView does
    // not load the image itself.
    override fun createView(parent: ViewGroup): View = ImageView(parent.context).apply {
        setImageResource(R.drawable.soft_info_image_placeholder)
        contentDescription = src
        setOnClickListener {
            // Reads the screenshots at tap time from the view model's current content, not from
            // this row, so the preview gets the latest list. If there is no content, it sends an
            // empty list with this index.
            val screenshots = SoftInfoViewModel.valueAsContent(vm.promotionState)?.details?.screenshots.orEmpty()
            vm.events.send(SoftInfoViewModel.SoftInfoEvent.OpenImagePreviewAll(ArrayList(screenshots.map(::ImagePreviewUiModel)), index))
        }
    }
}

/** The software's movies: tapping shows them full screen. */
class MovieItem(val owner: LifecycleOwner, val vm: SoftInfoViewModel, val movie: List<VideoPreviewUiModel>) :
    SoftInfoListItem(ItemType.MOVIE, "movie") {
    /**
     * The preview always opens at the first movie, position 0.
     */
    override fun createView(parent: ViewGroup) = textView(parent, parent.context.getString(R.string.soft_info_movie)) {
        vm.events.send(SoftInfoViewModel.SoftInfoEvent.OpenVideoPreviewAll(ArrayList(movie), 0))
    }
}

class DividerItem : SoftInfoListItem(ItemType.DIVIDER, "divider") {
    override fun createView(parent: ViewGroup): View = View(parent.context).apply {
        setBackgroundResource(R.color.soft_info_divider)
        // Full width and exactly 1 pixel high, not dp, so the line stays one physical pixel on
        // every density.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
    }
}

/** The software's tags. */
class TagList(
    val fragment: Fragment,
    val owner: LifecycleOwner,
    val vm: SoftInfoViewModel,
    val tags: List<String>,
    val tagState: LiveData<*>,
) : SoftInfoListItem(ItemType.TAG_LIST, "tag_list") {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        // Adds one text view per tag in list order; an empty list leaves the row empty.
        tags.forEach { addView(textView(this, it)) }
    }
}

/** The news block's header: tapping it opens the tag's whole news list (the page's Retry event). */
class NewsSectionItem(val owner: LifecycleOwner, val vm: SoftInfoViewModel, val header: String) :
    SoftInfoListItem(ItemType.NEWS_SECTION, "news_section") {
    override fun createView(parent: ViewGroup) = textView(parent, header) {
        // The header tap sends the shared Retry event, not an event of its own.
        vm.events.send(SoftInfoViewModel.SoftInfoEvent.Retry.INSTANCE)
    }
}

class TopicsItem(val owner: LifecycleOwner, val vm: SoftInfoViewModel, val topics: DirectListModel.Topics) :
    SoftInfoListItem(ItemType.TOPICS, "topics_${topics.id}") {
    /**
     * The key is built from the topic id, so each topic is its own keyed row.
     */
    override fun createView(parent: ViewGroup) = textView(parent, topics.title) { vm.onTopicsClicked(topics) }
}

class AppNewsItem(val owner: LifecycleOwner, val vm: SoftInfoViewModel, val appNews: DirectListModel.AppNews) :
    SoftInfoListItem(ItemType.APP_NEWS, "app_news_${appNews.id}") {
    override fun createView(parent: ViewGroup) = textView(parent, appNews.title) { vm.onAppNewsClicked(appNews) }
}

/** A promotion video: tapping it plays it, its detail link opens its page. */
class PromotionVideoItem(val owner: LifecycleOwner, val vm: SoftInfoViewModel, val promotionVideo: DirectListModel.PromotionVideo) :
    SoftInfoListItem(ItemType.PROMOTION_VIDEO, "promotion_video_${promotionVideo.id}") {
    /**
     * Two stacked texts: tapping the title plays the video, and tapping the detail label opens its
     * page.
     */
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(textView(this, promotionVideo.title) { vm.onPromotionVideoClicked(promotionVideo) })
        addView(textView(this, context.getString(R.string.soft_info_video_detail)) { vm.onPromotionVideoDetailClicked(promotionVideo) })
    }

    /**
     * Runs on every bind, so the view model hears each time the row is bound, not only once per
     * item.
     */
    override fun bind(view: View) = vm.onPromotionVideoShown(promotionVideo)
}

/** The link to the software's official web page ([extra]). */
class ExtraItem(val owner: LifecycleOwner, val vm: SoftInfoViewModel, val extra: String) : SoftInfoListItem(ItemType.EXTRA, "extra") {
    /**
     * The tap calls onOpenCurrentWeb with no argument, so the URL in extra is not read here.
     */
    override fun createView(parent: ViewGroup) = textView(parent, parent.context.getString(R.string.soft_info_official_web)) { vm.onOpenCurrentWeb() }
}

class UnavailableItem(val vm: SoftInfoViewModel) : SoftInfoListItem(ItemType.UNAVAILABLE, "unavailable") {
    /**
     * A plain message with no click action.
     */
    override fun createView(parent: ViewGroup) = textView(parent, parent.context.getString(R.string.soft_info_unavailable))
}
