package app.shared.core.lib.ui.checkin.qr

import kotlinx.coroutines.CancellationException

/** The failures of a QR-code load that the screen reports: all but a cancel (the screen was left). */
class ExceptionPredicate : (Throwable) -> Boolean {
    /**
     * Cancellation is how a coroutine stops when its scope ends, so it is not reported as a
     * failure.
     */
    override fun invoke(cause: Throwable): Boolean = cause !is CancellationException

    companion object {
        val instance = ExceptionPredicate()
    }
}
