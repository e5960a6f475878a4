package state

/** Whether a screen's data must be loaded again when the screen comes back. */
data class RefreshState(val needsRefresh: Boolean)
