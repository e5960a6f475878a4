package handler

/** What an edit screen's close control calls on its view model. */
interface EditScreenHandler {
    /**
     * Called when the screen's close control is used.
     */
    fun onClose()
}
