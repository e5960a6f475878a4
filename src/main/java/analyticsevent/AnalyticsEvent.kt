package analyticsevent

/** An event sent to the analytics service: its name and parameters. */
abstract class AnalyticsEvent(val name: String, val params: Map<String, Any?> = emptyMap()) {
    /** A tap on the control [id]. */
    class Tap(id: Int) : AnalyticsEvent("tap", mapOf("id" to id))

    /** A move to the screen [id]. */
    class ScreenTransition(id: Int) : AnalyticsEvent("screen_transition", mapOf("id" to id))

    /** The user's action [id]. */
    class Action(id: Int) : AnalyticsEvent("action", mapOf("id" to id))
}
