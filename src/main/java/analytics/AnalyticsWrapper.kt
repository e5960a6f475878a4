package analytics

import analyticsevent.AnalyticsEvent
import standin.Analytics

/** The app's access to the analytics service. */
class AnalyticsWrapper {
    /** Ties later events to [userId]; nothing is collected unless the user opted in. */
    fun setUserId(userId: String?, isOptIn: Boolean) {
        Analytics.collectionEnabled = isOptIn
        Analytics.userId = userId
    }

    /** Reports [event] (kept only while the user opted in). */
    fun track(event: AnalyticsEvent) = Analytics.logEvent(event.name, event.params)
}
