package jp.co.jaldavan.entry.client.nas.model

import kotlinx.serialization.Serializable

/** The signed-in account user. Java callers read the fields directly. */
@Serializable
data class NaUserV2(
    @JvmField val nickname: String? = null,
    @JvmField val linkedId: String? = null,
    @JvmField val id: String? = null
)
