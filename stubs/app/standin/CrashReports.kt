// Stand-in for the crash-reporting service's SDK, which can't be had here: it records the reports
// so that a test can read them.
package standin

object CrashReports {
    var userId: String? = null
    var collectionEnabled = true
    val exceptions = mutableListOf<Throwable>()

    fun recordException(error: Throwable) {
        if (collectionEnabled) exceptions += error
    }
}
