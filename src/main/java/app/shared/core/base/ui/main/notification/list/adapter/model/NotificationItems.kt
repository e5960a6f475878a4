/*
 * Defines the notification list's row kinds: a section heading and a notification row. The
 * notification row comes in an important and a normal variant that differ only in their background
 * drawable. Each row inflates its view in createView, where its fixed look is set. bind then fills
 * in the notification's subject and date and a click that sends the notification to the view
 * model's onNotificationClick. A notification row's id is the notification's id, which the list
 * adapter uses to tell rows apart.
 */
package app.shared.core.base.ui.main.notification.list.adapter.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.shared.core.base.ui.main.notification.list.adapter.NotificationListItem
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.notification.data.NotificationData
import jp.co.jaldavan.entry.ui.main.notification.list.NotificationListViewModel

/** The heading of the important section ([important]) or of the normal one. */
class HeaderItem(private val layoutInflater: LayoutInflater, private val important: Boolean, id: String) : NotificationListItem(id) {
    override fun createView(parent: ViewGroup): View =
        (layoutInflater.inflate(R.layout.news_app_info_list_header, parent, false) as TextView).apply {
            // The heading's text is set when the view is made, and the base bind does nothing.
            setText(if (important) R.string.notification_important else R.string.notification_normal)
        }
}

/** A notification's row: its subject and date; a tap opens it. */
open class NotificationItem(
    private val layoutInflater: LayoutInflater,
    private val lifecycleOwner: LifecycleOwner,
    val notification: NotificationData,
    private val backgroundRes: Int
) : NotificationListItem(notification.id) {
    /**
     * attachToRoot is false because the RecyclerView adds the view itself.
     */
    override fun createView(parent: ViewGroup): View =
        layoutInflater.inflate(R.layout.news_app_info_list_item, parent, false).apply { setBackgroundResource(backgroundRes) }

    override fun bind(view: View, viewModel: NotificationListViewModel) {
        view.requireViewById<TextView>(R.id.notification_subject).text = notification.subject
        view.requireViewById<TextView>(R.id.notification_date).text = notification.startDate
        view.setOnClickListener { viewModel.onNotificationClick(notification) }
    }
}

class ImportantNotificationItem(layoutInflater: LayoutInflater, lifecycleOwner: LifecycleOwner, notification: NotificationData) :
    NotificationItem(layoutInflater, lifecycleOwner, notification, R.drawable.notification_important_background)

class NormalNotificationItem(layoutInflater: LayoutInflater, lifecycleOwner: LifecycleOwner, notification: NotificationData) :
    NotificationItem(layoutInflater, lifecycleOwner, notification, R.drawable.notification_normal_background)
