package jp.co.jaldavan.entry.client.entry.model

import kotlinx.serialization.Serializable

/** One of the user's favourite soft tags, as the backend lists them. */
@Serializable
data class Fav(val softTagId: String, val softTagName: String? = null)
