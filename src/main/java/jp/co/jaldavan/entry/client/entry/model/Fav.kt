package jp.co.jaldavan.entry.client.entry.model

import kotlinx.serialization.Serializable

/** Element type named by the response bodies; no member of it is read yet, so it declares none. */
@Serializable
class Fav
