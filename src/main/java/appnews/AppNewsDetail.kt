package appnews

import kotlinx.serialization.Serializable

/** What the app news detail screen opens: the news id and its title. */
@Serializable
data class AppNewsDetail(val appNewsId: String, val title: String? = null) : java.io.Serializable

/** One app news article as the backend serves it. */
@Serializable
data class AppNewsContent(val id: String, val title: String, val body: String, val publishedAt: String? = null)

/**
 * The article is nested under `data` in the response body.
 */
@Serializable
data class AppNewsDetailResponse(val data: AppNewsContent)
