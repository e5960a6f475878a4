package jp.co.jaldavan.entry.ui.main.notification.list

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import jp.co.jaldavan.entry.ui.main.notification.data.ApiNotificationData
import jp.co.jaldavan.entry.ui.main.notification.data.InboxNotificationData
import jp.co.jaldavan.entry.ui.main.notification.data.NotificationData
import kotlinx.serialization.Serializable
import standin.MarketingCloud

/** The notifications: the backend's, and the messages in the marketing cloud's inbox. */
class NotificationRepository(private val apiClient: ApiClient) {
    /** The subjects of the notifications last fetched. */
    val subjects = MutableLiveData<List<String>>()

    suspend fun fetchNotifications(): List<NotificationData> {
        // A failure here throws before the inbox is read, and the subjects are not posted.
        val fromApi = apiClient.get("v1/notifications", Response.serializer()).notifications
        val inbox = MarketingCloud.inbox.map {
            InboxNotificationData(it.id, infoPriority = it.priority, subject = it.subject, startDate = it.startDate,
                startDateMillSec = it.startDateMillSec, url = it.url)
        }
        // Backend notifications come before inbox messages. Those without a subject are left out
        // of the subjects, so that list may be shorter.
        return (fromApi + inbox).also { list -> subjects.postValue(list.mapNotNull { it.subject }) }
    }

    /** Marks the inbox message [id] read. */
    fun markAsRead(id: String) = MarketingCloud.setMessageRead(id)

    @Serializable
    class Response(val notifications: List<ApiNotificationData>)
}
