package analyticsevent

import playrecord.PlayRecordPlatform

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

    /** A play record was opened from the list. */
    data class PlayRecordSelected(val titleId: String, val platformCode: Int) :
        AnalyticsEvent("play_record_selected", mapOf("title_id" to titleId, "platform" to platformCode))
}

/** The platform numbers the analytics reports use. */
object AnalyticsCodeMapper {
    fun toCode(platform: PlayRecordPlatform): Int = platform.ordinal + 1
}
