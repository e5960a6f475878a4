// Stand-in for the analytics service's SDK, which can't be had here: it records what the app sends
// so that a test can read it.
package standin

object Analytics {
    var userId: String? = null
    var collectionEnabled = true
    val userProperties = mutableMapOf<String, String?>()
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    fun logEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        if (collectionEnabled) events += name to params
    }
}
