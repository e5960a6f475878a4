package errorhandling

import android.content.Context
import android.content.Intent
import android.util.Log
import api.ApiException
import firebase.FirebaseCrashlyticsWrapper
import jp.co.jaldavan.entry.core.error.ErrorCode
import jp.co.jaldavan.entry.ui.bootsequence.BootActivity
import jp.co.jaldavan.entry.ui.error.fullscreen.ForcedUpdateActivity
import jp.co.jaldavan.entry.ui.error.fullscreen.ServiceTermReAgreeActivity
import jp.co.jaldavan.entry.ui.error.fullscreen.account.AccountErrorActivity
import jp.co.jaldavan.entry.ui.error.fullscreen.maintenance.MaintenanceActivity
import jp.co.jaldavan.entry.ui.error.fullscreen.naservicetermreagree.NaServiceTermReAgreeActivity
import jp.co.jaldavan.entry.ui.error.fullscreen.serviceclose.ServiceCloseActivity
import local.MaintenanceRepository

/**
 * Answers failures that no screen shows: an error with a full-screen error of its own opens that
 * screen over the app; the others go to the log and to the crash reports.
 */
class ErrorController(
    private val crashlyticsWrapper: FirebaseCrashlyticsWrapper,
    private val context: Context,
    private val maintenanceRepository: MaintenanceRepository
) {
    /**
     * A code with a full screen clears the app's task: NEW_TASK lets it start from a context that
     * is not an activity, and CLEAR_TASK removes the screens that were open.
     */
    fun report(error: Throwable) {
        // Only an ApiException carries a code; any other error is only logged and reported.
        val errorCode = (error as? ApiException)?.errorCode
        val screen = errorCode?.let(::fullScreenFor)
        if (screen == null) {
            Log.w("ErrorController", "reported", error)
            crashlyticsWrapper.recordException(error)
            return
        }
        // Only the maintenance code is stored in the repository, before the screens are opened.
        if (errorCode == ErrorCode.SERVICE_UNAVAILABLE) maintenanceRepository.errorCode = errorCode
        // The screen takes the task over; under it, the start screen starts the app again once it is closed.
        context.startActivities(
            arrayOf(
                Intent(context, BootActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                Intent(context, screen).putExtra(EXTRA_ERROR_CODE, errorCode)
            )
        )
    }

    /**
     * The codes that open a full screen; every other code, like a missing one, is only logged and
     * reported.
     */
    private fun fullScreenFor(errorCode: ErrorCode): Class<*>? = when (errorCode) {
        ErrorCode.SERVICE_UNAVAILABLE -> MaintenanceActivity::class.java
        ErrorCode.SERVICE_CLOSED -> ServiceCloseActivity::class.java
        ErrorCode.FORCED_UPDATE -> ForcedUpdateActivity::class.java
        ErrorCode.SERVICE_TERM_CHANGED -> ServiceTermReAgreeActivity::class.java
        ErrorCode.INVALID_GRANT_FAILED_BANNED -> AccountErrorActivity::class.java
        ErrorCode.NAS_TERMS_NOT_AGREED -> NaServiceTermReAgreeActivity::class.java
        else -> null
    }

    companion object {
        /**
         * The extra under which the full screen gets its ErrorCode.
         */
        const val EXTRA_ERROR_CODE = "errorCode"
    }
}
