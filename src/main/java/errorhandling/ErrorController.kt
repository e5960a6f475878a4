package errorhandling

import android.util.Log
import firebase.FirebaseCrashlyticsWrapper

/** Reports failures that no screen shows: to the log and to the crash reports. */
class ErrorController(private val crashlyticsWrapper: FirebaseCrashlyticsWrapper) {
    fun report(error: Throwable) {
        Log.w("ErrorController", "reported", error)
        crashlyticsWrapper.recordException(error)
    }
}
