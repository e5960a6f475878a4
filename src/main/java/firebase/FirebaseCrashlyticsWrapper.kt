package firebase

import standin.CrashReports

/** The app's access to the crash-report service. */
class FirebaseCrashlyticsWrapper {
    /** Ties later reports to [userId]; nothing is collected unless the user opted in. */
    fun setUserId(userId: String?, isOptIn: Boolean) {
        // The opt-in is applied on every call, also when userId is null.
        CrashReports.collectionEnabled = isOptIn
        CrashReports.userId = userId
    }

    /** Turns collection on or off, as the user's choice on the use of data says. */
    fun setCollectionEnabled(enabled: Boolean) {
        CrashReports.collectionEnabled = enabled
    }

    fun recordException(error: Throwable) = CrashReports.recordException(error)
}
