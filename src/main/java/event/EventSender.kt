package event

/** A screen's back button and its return to the foreground, reported to its view model. */
interface EventSender {
    /**
     * The back button, reported apart from the system back.
     */
    fun onBackClick()
    fun onResume()
}
