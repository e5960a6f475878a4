package direct

import kotlinx.serialization.Serializable

/** The link of a news item: its id, title and address. */
@Serializable
data class DirectDetail(@JvmField val id: String, @JvmField val title: String, @JvmField val url: String) : java.io.Serializable
