package app.entry.shared.core.common.event

/** The opinion form's discard dialog was closed without discarding. */
interface OpinionListener {
    /**
     * Only the close that keeps the input calls this.
     */
    fun onDismiss()
}
