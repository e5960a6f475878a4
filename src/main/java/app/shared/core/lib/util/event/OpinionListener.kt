package app.shared.core.lib.util.event

/** A screen's retry and back buttons. */
interface OpinionListener {
    /**
     * Called from the screen's retry button; the listener decides what runs again.
     */
    fun onRetry()
    fun onBackClick()
}
