/*
 * Loads the notification list once and turns taps into analytics and navigation events.
 * loadNotifications runs the repository fetch in a coroutine tied to the loading and refreshing
 * flags and publishes the result. On completion it decides whether to raise the error flag.
 * onNotificationClick tracks each tap, marks inbox items read before opening their URL, and sends
 * API items to the detail screen.
 */
package jp.co.jaldavan.entry.ui.main.notification.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsWrapper
import analyticsevent.AnalyticsEvent.NotificationTapEvent
import coroutine.CoroutineContextProvider as MainCoroutineScope
import app.entry.shared.core.common.error.NetworkException
import event.EventChannel as EventLiveData
import app.entry.shared.core.common.job.ExceptionDetectorCallback
import jp.co.jaldavan.entry.ui.main.notification.data.ApiNotificationData
import jp.co.jaldavan.entry.ui.main.notification.data.InboxNotificationData
import jp.co.jaldavan.entry.ui.main.notification.data.NotificationData
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import util.coroutine.job.bindLoading
import util.coroutine.job.launchWithRefresh

class NotificationListViewModel(
    private val mainCoroutineScope: MainCoroutineScope,
    private val notificationRepository: NotificationRepository,
    private val analyticsWrapper: AnalyticsWrapper
) : ViewModel(), CoroutineScope by mainCoroutineScope {
    val notifications = MutableLiveData<List<NotificationData>>()
    val events = EventLiveData<NotificationListEvent>(this)
    val loading = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)
    val error = MutableLiveData(false)
    private var loaded = false
    val refreshing = MutableLiveData(false)

    val subjects = notificationRepository.subjects

    fun loadNotifications(minimumMillis: Long) {
        // After one successful load, later calls do nothing; loaded is set only at the end of a
        // fetch that did not throw, so a failed load can be tried again.
        if (loaded) return
        loading.value = true
        val allNotifications = mutableListOf<NotificationData>()
        // The block publishes the list, clears error and sets isEmpty from the same list; for
        // example, an empty fetch gives notifications = [] and isEmpty = true.
        val job = launchWithRefresh(refreshing, minimumMillis) {
            allNotifications.addAll(notificationRepository.fetchNotifications())
            error.value = false
            notifications.value = allNotifications
            isEmpty.value = allNotifications.isEmpty()
            loaded = true
        }
        job.bindLoading(loading)
        // Flag an error only for network failures while nothing has been loaded
        job.invokeOnCompletion(ExceptionDetectorCallback({
            ((it is IOException || it is NetworkException) && (notifications.value.isNullOrEmpty()))
        }, error))
    }

    fun onNotificationClick(notificationData: NotificationData) {
        analyticsWrapper.track(NotificationTapEvent(notificationData.subject.orEmpty()))
        when (notificationData) {
            is InboxNotificationData -> {
                // Inbox items are marked read even when they have no URL; the early return only
                // skips the custom tab event.
                notificationRepository.markAsRead(notificationData.id)
                val url = (notificationData as InboxNotificationData).url ?: return
                events.value = NotificationListEvent.GoToOpenCustomTab(url)
            }
            is ApiNotificationData -> {
                events.value = NotificationListEvent.GoToDetail(notificationData)
            }
        }
    }
}
