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

    /** Turns collection on or off, as the user's choice on the use of data says. */
    fun setCollectionEnabled(enabled: Boolean) {
        Analytics.collectionEnabled = enabled
    }

    /** Reports that [activity] shows the screen of [event]. */
    fun trackScreen(activity: Activity, event: AnalyticsEvent) = logEvent(event)

    fun logEvent(event: AnalyticsEvent) = Analytics.logEvent(event.name, event.params)

    /** Keeps the number of the user's favourites as a user property. */
    fun setFavCount(count: Int?) {
        Analytics.userProperties["fav_count"] = count?.toString()
    }
}
