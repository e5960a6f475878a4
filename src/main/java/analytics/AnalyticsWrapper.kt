package analytics

import logevent.LogEvent
import analyticsevent.AnalyticsEvent
import android.app.Activity
import screen.Screen
import standin.Analytics
import tracking.AnalyticsScreen

/** The app's access to the analytics service. */
class AnalyticsWrapper {
    /** Ties later events to [userId]; nothing is collected unless the user opted in. */
    fun setUserId(userId: String?, isOptIn: Boolean) {
        // This also switches collection, replacing whatever setCollectionEnabled set last.
        Analytics.collectionEnabled = isOptIn
        Analytics.userId = userId
    }

    /** A screen view, as the screen logs it. */
    fun sendScreen(activity: Activity, event: LogEvent.Screen) = send(AnalyticsEvent.ScreenView(event.screenId, event.title))
    /** Turns collection on or off, as the user's choice on the use of data says. */
    fun setCollectionEnabled(enabled: Boolean) {
        Analytics.collectionEnabled = enabled
    }

    /** Reports that [activity] shows the screen of [event]. */
    fun trackScreen(activity: Activity, event: AnalyticsEvent) = logEvent(event)

    fun logEvent(event: AnalyticsEvent) = Analytics.logEvent(event.name, event.params)

    /** Keeps the number of the user's favourites as a user property. */
    fun setFavCount(count: Int?) {
        // A null count stores null under fav_count rather than keeping the old value.
        Analytics.userProperties["fav_count"] = count?.toString()
    }

    fun send(event: AnalyticsEvent) = Analytics.logEvent(event.name, event.params)

    fun track(event: AnalyticsEvent) = send(event)

    /** Tracks [event] as seen on [activity]'s screen. */
    fun trackEvent(activity: Activity, event: AnalyticsEvent) = send(event)

    /** A screen view, by the screen's number. */
    fun sendScreen(activity: Activity, screenId: Int) = send(AnalyticsEvent.ScreenView(screenId, activity.javaClass.simpleName))

    /** A screen view, by the screen's name. */
    fun sendScreen(activity: Activity, screen: Screen) = Analytics.logEvent("screen_view", mapOf("screen_name" to screen.name))

    /** Sends [event] (a screen view names the screen shown in [activity]). */
    fun send(activity: Activity, event: AnalyticsEvent) {
        // A screen_class the event already carries is replaced by the activity's name, since the
        // added pair wins.
        Analytics.logEvent(event.name, event.params + ("screen_class" to activity.javaClass.simpleName))
    }

    /** A view of [screen], shown in [activity]. */
    fun sendScreen(activity: Activity, screen: AnalyticsScreen) = send(activity, screen)

}
