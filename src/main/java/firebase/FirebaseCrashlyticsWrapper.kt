package firebase

import standin.CrashReports

/** The app's access to the crash-report service. */
class FirebaseCrashlyticsWrapper {
    /** Ties later reports to [userId]; nothing is collected unless the user opted in. */
    fun setUserId(userId: String?, isOptIn: Boolean) {
        CrashReports.collectionEnabled = isOptIn
        CrashReports.userId = userId
    }

    fun recordException(error: Throwable) = CrashReports.recordException(error)
}
