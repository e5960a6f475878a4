package appnews

import java.io.Serializable

/** An app news article as its detail screen shows it. */
data class AppNewsDetail(val id: String, val title: String, val storeUrl: String?) : Serializable
