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

    fun track(event: AnalyticsEvent) = Analytics.logEvent(event.name, event.params)

    /** A view of a screen of [activity]. */
    fun trackScreen(activity: Activity, event: AnalyticsEvent) =
        Analytics.logEvent(event.name, event.params + ("screen_class" to activity.javaClass.simpleName))
}
