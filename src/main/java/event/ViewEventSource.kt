package event

/** What a screen tells its view model: it was shown, or the user asked to load again. */
interface ViewEventSource {
    /**
     * Both do nothing by default, so a view model overrides only the ones it needs.
     */
    fun onViewShown() {}

    fun reload() {}
}
