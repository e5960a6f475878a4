package event

/** A dialog's two buttons. */
interface DialogButtonListener {
    /**
     * The positive button; onCancel is the other one.
     */
    fun onConfirm()
    fun onCancel()
}
