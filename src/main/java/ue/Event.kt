package ue

/** A value for a screen to handle once, however many times it is observed. */
class Event<out T>(private val content: T) {
    private var handled = false

    /** The value, the first time it is asked for; null after. */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }

    fun peekContent(): T = content
}

fun <T> T.toEvent() = Event(this)
