package event

/** A screen's retry and reload buttons. */
interface RetryListener {
    /**
     * Retry and reload are reported apart, so a screen may treat them differently.
     */
    fun onRetry()
    fun onReload()
}
