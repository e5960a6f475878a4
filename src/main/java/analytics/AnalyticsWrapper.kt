package analytics

import analyticsevent.AnalyticsEvent
import android.app.Activity
import standin.Analytics

/** The app's access to the analytics service. */
class AnalyticsWrapper {
    /** Ties later events to [userId]; nothing is collected unless the user opted in. */
    fun setUserId(userId: String?, isOptIn: Boolean) {
        Analytics.collectionEnabled = isOptIn
        Analytics.userId = userId
    }

    /** Reports [event] under its name. */
    fun track(event: AnalyticsEvent) = Analytics.logEvent(event.name, mapOf("event" to event))

    /** Reports that [activity] shows [screen]. */
    fun trackScreen(activity: Activity, screen: Any) =
        Analytics.logEvent("screen_view", mapOf("screen" to screen, "activity" to activity.javaClass.simpleName))
}
