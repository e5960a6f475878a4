package jp.co.jaldavan.entry.client.nas.model

import kotlinx.serialization.Serializable

/** The user of the account service, as it answers a sign-in; [linkedId] is set when another account is linked. */
@Serializable
data class NaUserV2(val id: String, val nickname: String? = null, @JvmField val linkedId: String? = null)
