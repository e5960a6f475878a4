package ue

/** A value for a screen to handle once: [getContentIfNotHandled] gives it the first time only. */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /**
     * The first read marks the value handled; peekContent reads it without marking.
     */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}

fun <T> T.toEvent() = Event(this)
