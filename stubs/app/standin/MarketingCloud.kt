// Stand-in for the marketing-cloud SDK, which can't be had here: it keeps the contact attributes
// and the push flag that the app sets, so that a test can read them.
package standin

object MarketingCloud {
    val attributes = mutableMapOf<String, String>()
    var pushEnabled = true

    fun setAttribute(key: String, value: String) {
        attributes[key] = value
    }
}
