package jp.co.jaldavan.entry.client.nas.model

import kotlinx.serialization.Serializable

/** The signed-in account-service user. */
@Serializable
data class NaUserV2(val id: String, val nickname: String, val country: String? = null)
