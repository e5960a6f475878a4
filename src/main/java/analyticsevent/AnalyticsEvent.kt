package analyticsevent

/** What the app tells the analytics service: an event's name and its parameters. */
abstract class AnalyticsEvent(val name: String, val params: Map<String, Any?>) {
    class ScreenView(screenId: Int, screenName: String) :
        AnalyticsEvent("screen_view", mapOf("screen_id" to screenId, "screen_name" to screenName))

    /** The detail page of the direct [id] was shown; [screen] is the page's number. */
    class ViewDirectDetail(screen: Int, id: String) : AnalyticsEvent("view_direct_detail", mapOf("screen" to screen, "id" to id))

    class StoreSearchResultClick(title: String) : AnalyticsEvent("store_search_result_click", mapOf("title" to title))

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

    class AnalyticsOpenNews @JvmOverloads constructor(id: String, title: String, target: String, tagId: String? = null) :
        AnalyticsEvent("open_news", mapOf("id" to id, "title" to title, "target" to target, "tag_id" to tagId))

    class AnalyticsPromotionView @JvmOverloads constructor(title: String, youTubeId: String, tagId: String? = null) :
        AnalyticsEvent("promotion_view", mapOf("title" to title, "youtube_id" to youTubeId, "tag_id" to tagId))

    class AnalyticsOpenPromotionVideo(youTubeId: String, id: String, index: Int) :
        AnalyticsEvent("open_promotion_video", mapOf("youtube_id" to youTubeId, "id" to id, "index" to index))

    class AnalyticsOpenWeb(tagId: String, tagName: String, url: String) :
        AnalyticsEvent("open_web", mapOf("tag_id" to tagId, "tag_name" to tagName, "url" to url))

    class FavIn(log: le.FavInLog) :
        AnalyticsEvent("fav_in", mapOf("fav_id" to log.fav.getId()))

    class FavOut(fav: jp.co.jaldavan.entry.ui.common.fav.model.Fav) : AnalyticsEvent("fav_out", mapOf("fav_id" to fav.getId()))
    /** The user sees [screen]. */
    class ScreenViewEvent(val screen: MyPageScreen) : AnalyticsEvent("screen_view", mapOf("screen_name" to screen.name))

    /** A tap on the control [id]. */
    class Tap(id: Int) : AnalyticsEvent("tap", mapOf("id" to id))

    /** A move to the screen [id]. */
    class ScreenTransition(id: Int) : AnalyticsEvent("screen_transition", mapOf("id" to id))

    /** The user's action [id]. */
    class Action(id: Int) : AnalyticsEvent("action", mapOf("id" to id))
}

/** The screen a push notification points to was opened; [id] names the push. */
class PushTransitionEvent(id: String) : AnalyticsEvent("push_transition", mapOf("id" to id))
