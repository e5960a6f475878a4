package event

/** A screen's own actions: shown, and closed by the user. */
interface ScreenActions {
    /**
     * The screen was shown; onCloseClick is the user leaving it.
     */
    fun onScreenShown()
    fun onCloseClick()
}
