// Stand-in for the marketing-cloud SDK, which can't be had here: it keeps the contact attributes
// and the push flag that the app sets, and the inbox messages a test puts in, with their read marks,
// so that a test can read them.
package standin

object MarketingCloud {
    val attributes = mutableMapOf<String, String>()
    var pushEnabled = true

    fun setAttribute(key: String, value: String) {
        attributes[key] = value
    }

    /** A message in the inbox. */
    data class InboxMessage(
        val id: String,
        val subject: String,
        val url: String? = null,
        val priority: Int? = null,
        val startDate: String? = null,
        val startDateMillSec: Long? = null,
        var read: Boolean = false,
    )

    val inbox = mutableListOf<InboxMessage>()

    fun setMessageRead(id: String) {
        inbox.filter { it.id == id }.forEach { it.read = true }
    }
}
