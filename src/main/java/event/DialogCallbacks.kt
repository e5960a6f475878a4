package event

/** What a screen's confirm/dismiss controls call on its view model. */
interface DialogCallbacks {
    fun onDismissed()

    /**
     * The confirm control; dismissal is reported apart, through onDismissed.
     */
    fun onConfirm()
}
