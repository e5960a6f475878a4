package analyticsevent

import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import le.FavInLog

/** What the app reports to the analytics service: an event name and its parameters. */
sealed class AnalyticsEvent(val name: String, val params: Map<String, Any?> = emptyMap()) {
    /** A screen of my page was shown. */
    class Screen(screen: MyPageScreen) : AnalyticsEvent("screen_view", mapOf("screen_name" to screen.name))

    class FavIn(log: FavInLog) : AnalyticsEvent("fav_in", mapOf("fav_id" to log.fav.getId()))

    class FavOut(fav: Fav) : AnalyticsEvent("fav_out", mapOf("fav_id" to fav.getId()))
}
