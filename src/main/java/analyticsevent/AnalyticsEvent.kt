package analyticsevent

/** What the app reports to the analytics service; an event's name is its class name. */
sealed class AnalyticsEvent {
    val name: String get() = javaClass.simpleName

    /** A link opened: its name (or id) and address. */
    data class AnalyticsOpenLink(val linkName: String?, val linkUrl: String) : AnalyticsEvent()

    /** A promotion video played; [areaFrom] is 3 when opened from a push, else 0. */
    data class AnalyticsPromotionView @JvmOverloads constructor(val title: String, val playlistId: String, val areaFrom: Int = 0) : AnalyticsEvent()

    /** A promotion video's detail opened, with its place in the list. */
    data class AnalyticsOpenPromotion(val promotionName: String, val promotionSeq: String, val index: Int) : AnalyticsEvent()

    /** A news item opened; [target] is its id or address, [areaFrom] 3 when opened from a push. */
    data class AnalyticsOpenNews @JvmOverloads constructor(val id: String, val title: String, val target: String, val areaFrom: Int = 0) : AnalyticsEvent()

    /** A favourite tag tapped in the feed. */
    data class AnalyticsFavTap(val favName: String, val favId: String, val service: Int) : AnalyticsEvent()

    /** A list that could not be shown, by its error number. */
    data class AnalyticsNetworkError(val code: Int) : AnalyticsEvent()

    /** A news item's tag opened. */
    data class AnalyticsFeedTagView(val tagId: String, val tagName: String, val area: Int, val position: Int) : AnalyticsEvent()

    /** A tag tapped in the tag search, with the keyword typed. */
    data class TagClick(val tagId: String, val tagName: String, val keyword: String) : AnalyticsEvent()
}
