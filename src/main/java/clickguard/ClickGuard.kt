package clickguard

/** Lets one tap through at a time: [acquire] fails until the screen has handled the last one and called [release]. */
class ClickGuard {
    private var locked = false

    /**
     * The && short-circuits, so while the lock is held nothing changes and false is returned.
     */
    fun acquire(): Boolean = !locked && true.also { locked = true }

    fun release() {
        locked = false
    }
}
