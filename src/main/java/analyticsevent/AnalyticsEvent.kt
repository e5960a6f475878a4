package analyticsevent

/** What the app tells the analytics service: an event [name] with its [params]. */
open class AnalyticsEvent(val name: String, val params: Map<String, Any?> = emptyMap()) {
    /** The detail page of the direct [id] was shown; [screen] is the page's number. */
    class ViewDirectDetail(screen: Int, id: String) : AnalyticsEvent("view_direct_detail", mapOf("screen" to screen, "id" to id))
}

/** The screen a push notification points to was opened; [id] names the push. */
class PushTransitionEvent(id: String) : AnalyticsEvent("push_transition", mapOf("id" to id))
