package analytics

import standin.Analytics

/** The app's access to the analytics service. */
class AnalyticsWrapper {
    /** Ties later events to [userId]; nothing is collected unless the user opted in. */
    fun setUserId(userId: String?, isOptIn: Boolean) {
        Analytics.collectionEnabled = isOptIn
        Analytics.userId = userId
    }
}
