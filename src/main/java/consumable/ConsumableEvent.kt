package consumable

/** A value to act on once: [consume] gives it the first time only. */
class ConsumableEvent<T>(private val content: T) {
    private var consumed = false

    /**
     * A later call gives null, so null content cannot be told apart from an event already
     * consumed.
     */
    fun consume(): T? = if (consumed) null else content.also { consumed = true }
}
