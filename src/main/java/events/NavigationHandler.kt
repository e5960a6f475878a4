package events

/** A screen's header: close leaves the whole screen, back goes up one page. */
interface NavigationHandler {
    /**
     * Leaves the whole screen, whatever page is shown.
     */
    fun onClose()
    fun onBack()
}
