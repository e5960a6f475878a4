package analytics

import android.app.Activity
import analyticsevent.AnalyticsEvent
import standin.Analytics

/** The app's access to the analytics service. */
class AnalyticsWrapper {
    /** Ties later events to [userId]; nothing is collected unless the user opted in. */
    fun setUserId(userId: String?, isOptIn: Boolean) {
        Analytics.collectionEnabled = isOptIn
        Analytics.userId = userId
    }

    /** Sends [event] (a screen view names the screen shown in [activity]). */
    fun send(activity: Activity, event: AnalyticsEvent) {
        Analytics.logEvent(event.name, event.params + ("screen_class" to activity.javaClass.simpleName))
    }
}
