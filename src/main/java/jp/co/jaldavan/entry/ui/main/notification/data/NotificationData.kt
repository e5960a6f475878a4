package jp.co.jaldavan.entry.ui.main.notification.data

import kotlinx.serialization.Serializable

/** A notification in the list: an inbox message ([InboxNotificationData]) or one from the backend ([ApiNotificationData]). */
@Serializable
sealed class NotificationData {
    /**
     * Sealed, so every kind sits in this package and module, and a when over the kinds can be
     * exhaustive.
     */
    abstract val id: String
    abstract val infoIsForced: Int?
    abstract val infoPriority: Int?
    abstract val subject: String?
    abstract val startDate: String?
    abstract val startDateMillSec: Long?
}
