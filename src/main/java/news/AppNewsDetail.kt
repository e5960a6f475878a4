package news

import kotlinx.serialization.Serializable

/** A news item of the app. */
@Serializable
data class AppNewsDetail(val id: String, val title: String) : java.io.Serializable
