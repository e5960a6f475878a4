package event

/** A value to act on once: [consume] gives it the first time only. */
class SingleEvent<T>(private val content: T) {
    private var consumed = false

    /**
     * A null content gives null too, so it looks the same as one already consumed.
     */
    fun consume(): T? = if (consumed) null else content.also { consumed = true }
}
