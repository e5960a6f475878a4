package tracking

import analyticsevent.AnalyticsEvent

/** A screen view sent to the analytics service. */
abstract class AnalyticsScreen(params: Map<String, Any?>) : AnalyticsEvent("screen_view", params) {
    /** The page [id]. */
    class Page(id: Int) : AnalyticsScreen(mapOf("page" to id))
}
