/*
 * One-shot requests from the notification list: show an API notification's detail screen, or open
 * a URL in a custom tab.
 */
package jp.co.jaldavan.entry.ui.main.notification.list

import event.ViewEvent as GameHistoryEventMarker
import jp.co.jaldavan.entry.ui.main.notification.data.ApiNotificationData

sealed class NotificationListEvent: GameHistoryEventMarker {
    data class GoToDetail(val notificationData: ApiNotificationData) : NotificationListEvent()
    data class GoToOpenCustomTab(val url: String) : NotificationListEvent()
}
