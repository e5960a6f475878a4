/*
 * Builds a blank notification-list row in code. Its length is read in pixels from dimenRes when
 * the view is made.
 */
package app.shared.core.base.ui.common.epoxy.model

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.base.ui.main.notification.list.adapter.NotificationListItem
import app.shared.core.base.ui.main.notification.list.adapter.SpacerType

/** Empty space of the dimension [dimenRes] at the list's end. */
class SpacerItem(private val dimenRes: Int, private val type: SpacerType, id: String) : NotificationListItem(id) {
    override fun createView(parent: ViewGroup): View = View(parent.context).apply {
        val size = resources.getDimensionPixelSize(dimenRes)
        // A vertical spacer fills the width and is size pixels tall. Any other type is size pixels
        // wide and fills the height.
        layoutParams = if (type == SpacerType.VERTICAL_SPACER) RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, size)
        else RecyclerView.LayoutParams(size, RecyclerView.LayoutParams.MATCH_PARENT)
    }
}
