package analyticsevent

/** What the app tells the analytics service: an event's name and its parameters. */
sealed class AnalyticsEvent(val name: String, val params: Map<String, Any?>) {
    class ScreenView(screenId: Int, screenName: String) :
        AnalyticsEvent("screen_view", mapOf("screen_id" to screenId, "screen_name" to screenName))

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
}
