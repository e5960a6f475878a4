package jp.co.jaldavan.entry.ui.main.notification.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** A notification from the backend, read in full on its detail screen: its text and links. */
@Serializable
@Keep
data class ApiNotificationData(
    override val id: String,
    override val infoIsForced: Int? = null,
    override val infoPriority: Int? = null,
    override val subject: String? = null,
    override val startDate: String? = null,
    override val startDateMillSec: Long? = null,
    val body: String? = null,
    val links: List<NotificationLinkData>? = null
) : NotificationData()
