package app.entry.mobile.core.util.event

/** A settings page's header: back goes up one page, finish leaves the settings. */
interface OpinionListener {
    fun onBackRequested()
    /**
     * Closes all settings pages at once, not only the current one.
     */
    fun onFinishRequested()
}
