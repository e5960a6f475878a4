package jp.co.jaldavan.entry.client.entry.model

import kotlinx.serialization.Serializable

/** A family member's avatar; the same fields as the check-in screen's MiiData. */
@Serializable
data class Mii(
    val coreData: CoreData? = null,
    val imageUriTemplate: String? = null,
    val storeData: StoreData? = null,
    val id: String? = null,
    val etag: String? = null,
    val favoriteColor: String? = null,
    val imageOrigin: String? = null,
    val type: String? = null,
    val updatedAt: Long? = null,
    val clientId: String? = null
)
