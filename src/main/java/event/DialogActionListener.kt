package event

/** What a dialog over a screen asks of the screen's view model. */
interface DialogActionListener {
    fun navigateBack()
    fun resetCheckIn()
    /**
     * The dialog is gone, whichever way it was closed.
     */
    fun onDialogDismissed()
}
