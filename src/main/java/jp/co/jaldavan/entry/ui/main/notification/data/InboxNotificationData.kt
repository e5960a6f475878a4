/*
 * Models one inbox notification as a serializable NotificationData subtype, adding a thumbnail
 * type, a URL and naid to the shared fields.
 */
package jp.co.jaldavan.entry.ui.main.notification.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only id is required; every other field defaults to null when the decoded input omits it.
 */
@Serializable
@Keep
data class InboxNotificationData(
    override val id: String,
    override val infoIsForced: Int? = null,
    override val infoPriority: Int? = null,
    override val subject: String? = null,
    override val startDate: String? = null,
    override val startDateMillSec: Long? = null,
    val inboxThumbType: Int? = null,
    val url: String? = null,
    val naid: String? = null
) : NotificationData()
