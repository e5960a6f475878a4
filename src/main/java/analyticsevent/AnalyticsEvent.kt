package analyticsevent

/** An event sent to the analytics service: its name and parameters. */
sealed class AnalyticsEvent(val name: String, val params: Map<String, Any?> = emptyMap()) {
    /** The user sees [screen]. */
    class ScreenViewEvent(val screen: MyPageScreen) : AnalyticsEvent("screen_view", mapOf("screen_name" to screen.name))
}
