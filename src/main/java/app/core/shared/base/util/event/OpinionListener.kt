package app.core.shared.base.util.event

/** A list screen's back button, and the end of its loads. */
interface OpinionListener {
    fun onBackPressed()
    /**
     * Ends any of the screen's loads still running.
     */
    fun cancelJobs()
}
