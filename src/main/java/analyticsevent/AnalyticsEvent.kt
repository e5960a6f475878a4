package analyticsevent

import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import le.FavInLog
import playrecord.PlayRecordPlatform

/** What the app tells the analytics service: an event's name and its parameters. */
abstract class AnalyticsEvent(val name: String, val params: Map<String, Any?>) {
    /**
     * Carries the screen's number beside its name, while ScreenViewEvent sends the same event name
     * with the name only.
     */
    class ScreenView(screenId: Int, screenName: String) :
        AnalyticsEvent("screen_view", mapOf("screen_id" to screenId, "screen_name" to screenName))

    /** The detail page of the direct [id] was shown; [screen] is the page's number. */
    class ViewDirectDetail(screen: Int, id: String) : AnalyticsEvent("view_direct_detail", mapOf("screen" to screen, "id" to id))

    /**
     * Only the favourite's id is sent; nothing else in the log goes out.
     */
    class FavIn(log: FavInLog) : AnalyticsEvent("fav_in", mapOf("fav_id" to log.fav.getId()))

    /**
     * Uses the same key as FavIn, so adding and removing one favourite report the same fav_id.
     */
    class FavOut(fav: Fav) : AnalyticsEvent("fav_out", mapOf("fav_id" to fav.getId()))

    class StoreSearchResultClick(title: String) : AnalyticsEvent("store_search_result_click", mapOf("title" to title))

    /**
     * The price goes out as its text, or null when absent, so any price type reaches the service
     * in one form.
     */
    class StoreShelfProductClick(
        index: Int,
        name: String,
        storeUrl: String,
        productId: String,
        shelfId: String,
        price: Any?,
        hasDetail: Boolean,
    ) : AnalyticsEvent(
        "store_shelf_product_click",
        mapOf(
            "index" to index, "name" to name, "store_url" to storeUrl, "product_id" to productId,
            "shelf_id" to shelfId, "price" to price?.toString(), "has_detail" to hasDetail,
        ),
    )

    /**
     * The video's id and the item's own id are sent under separate keys.
     */
    class AnalyticsOpenPromotionVideo(youTubeId: String, id: String, index: Int) :
        AnalyticsEvent("open_promotion_video", mapOf("youtube_id" to youTubeId, "id" to id, "index" to index))

    class AnalyticsOpenWeb(tagId: String, tagName: String, url: String) :
        AnalyticsEvent("open_web", mapOf("tag_id" to tagId, "tag_name" to tagName, "url" to url))

    /** A play record was opened from the list. */
    data class PlayRecordSelected(val titleId: String, val platformCode: Int) :
        AnalyticsEvent("play_record_selected", mapOf("title_id" to titleId, "platform" to platformCode))

    /** The user sees [screen]. */
    class ScreenViewEvent(val screen: MyPageScreen) : AnalyticsEvent("screen_view", mapOf("screen_name" to screen.name))

    /** A notification in the list was tapped. */
    class NotificationTapEvent(subject: String) : AnalyticsEvent("notification_tap", mapOf("subject" to subject))

    /** A tap on the control [id]. */
    class Tap(id: Int) : AnalyticsEvent("tap", mapOf("id" to id))

    /** A move to the screen [id]. */
    class ScreenTransition(id: Int) : AnalyticsEvent("screen_transition", mapOf("id" to id))

    /** The user's action [id]. */
    class Action(id: Int) : AnalyticsEvent("action", mapOf("id" to id))
    /** A link opened: its name (or id) and address. */
    data class AnalyticsOpenLink(val linkName: String?, val linkUrl: String) :
        AnalyticsEvent("open_link", mapOf("link_name" to linkName, "link_url" to linkUrl))

    /** A promotion video played; [areaFrom] is 3 when opened from a push, else 0. */
    data class AnalyticsPromotionView @JvmOverloads constructor(val title: String, val playlistId: String, val areaFrom: Int = 0) :
        AnalyticsEvent("promotion_view", mapOf("title" to title, "playlist_id" to playlistId, "area_from" to areaFrom))

    /** A promotion video's detail opened, with its place in the list. */
    data class AnalyticsOpenPromotion(val promotionName: String, val promotionSeq: String, val index: Int) :
        AnalyticsEvent("open_promotion", mapOf("promotion_name" to promotionName, "promotion_seq" to promotionSeq, "index" to index))

    /** A news item opened; [target] is its id or address, [areaFrom] 3 when opened from a push. */
    data class AnalyticsOpenNews @JvmOverloads constructor(val id: String, val title: String, val target: String, val areaFrom: Int = 0) :
        AnalyticsEvent("open_news", mapOf("id" to id, "title" to title, "target" to target, "area_from" to areaFrom))

    /** A favourite tag tapped in the feed. */
    data class AnalyticsFavTap(val favName: String, val favId: String, val service: Int) :
        AnalyticsEvent("fav_tap", mapOf("fav_name" to favName, "fav_id" to favId, "service" to service))

    /** A list that could not be shown, by its error number. */
    data class AnalyticsNetworkError(val code: Int) : AnalyticsEvent("network_error", mapOf("code" to code))

    /** A news item's tag opened. */
    data class AnalyticsFeedTagView(val tagId: String, val tagName: String, val area: Int, val position: Int) :
        AnalyticsEvent("feed_tag_view", mapOf("tag_id" to tagId, "tag_name" to tagName, "area" to area, "position" to position))

    /** A tag tapped in the tag search, with the keyword typed. */
    data class TagClick(val tagId: String, val tagName: String, val keyword: String) :
        AnalyticsEvent("tag_click", mapOf("tag_id" to tagId, "tag_name" to tagName, "keyword" to keyword))

    /** A preview tile of the tag search's start page tapped, at [rank] (from 1). */
    data class ImagePreviewTap(val url: String, val id: String, val tagName: String, val rank: Int) :
        AnalyticsEvent("preview_tap", mapOf("kind" to "image", "url" to url, "id" to id, "tag_name" to tagName, "rank" to rank))

    /**
     * Shares the preview_tap name with the image and movie taps; the kind parameter tells them
     * apart, and each kind sends its own other keys.
     */
    data class TextPreviewTap(val text: String, val id: String, val tagName: String, val rank: Int) :
        AnalyticsEvent("preview_tap", mapOf("kind" to "text", "text" to text, "id" to id, "tag_name" to tagName, "rank" to rank))

    /**
     * The only preview tap sending both a title and a URL.
     */
    data class MoviePreviewTap(val title: String, val url: String, val id: String, val tagName: String, val rank: Int) :
        AnalyticsEvent("preview_tap", mapOf("kind" to "movie", "title" to title, "url" to url, "id" to id, "tag_name" to tagName, "rank" to rank))
    /** The full-screen image gallery moved to the image [page]. */
    data class ImagePageChanged(val page: Int) : AnalyticsEvent("image_page_changed", mapOf("page" to page))

    /** The full-screen video gallery moved to the video [page]. */
    data class VideoPageChanged(val page: Int) : AnalyticsEvent("video_page_changed", mapOf("page" to page))
}

/** The platform numbers the analytics reports use. */
object AnalyticsCodeMapper {
    /**
     * Codes start at 1: the first constant sends 1, the third 3, so reordering PlayRecordPlatform
     * changes every code sent.
     */
    fun toCode(platform: PlayRecordPlatform): Int = platform.ordinal + 1
}

/** The screen a push notification points to was opened; [id] names the push. */
class PushTransitionEvent(id: String) : AnalyticsEvent("push_transition", mapOf("id" to id))
