/*
 * Holds one notification link, made of a display order, a title and a URL, as serializable data.
 */
package jp.co.jaldavan.entry.ui.main.notification.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that omits any of them.
 */
@Serializable
@Keep
data class NotificationLinkData(
    /** 表示順 */
    val displayOrder: Int? = null,
    /** タイトル */
    val title: String? = null,
    /** URL */
    val url: String? = null
)
