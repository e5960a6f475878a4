package jp.co.jaldavan.entry.ui.main.appinfo.data

import kotlinx.serialization.Serializable

/** An item of app information from the backend, with the page it links to. */
@Serializable
data class ApiAppInfoData(val id: String, val subject: String, val url: String? = null) : java.io.Serializable
