package event

/** A screen's view model that hears when the screen is shown and when its one-shot effect has been handled. */
interface ViewEventHandler {
    fun onViewShown()

    /**
     * Called once the screen has acted on the effect, so it is not shown again.
     */
    fun clearSelection()
}
