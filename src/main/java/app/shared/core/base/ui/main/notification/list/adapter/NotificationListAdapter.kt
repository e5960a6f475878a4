package app.shared.core.base.ui.main.notification.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.ui.main.notification.data.NotificationData
import jp.co.jaldavan.entry.ui.main.notification.list.NotificationListViewModel
import listitem.RowViewTypes

/** The notification list's rows: the [models] the list observer builds; a tap on a notification goes to [viewModel]. */
class NotificationListAdapter(
    @JvmField val layoutInflater: LayoutInflater,
    @JvmField val lifecycleOwner: LifecycleOwner,
    private val viewModel: NotificationListViewModel
) : ListAdapter<NotificationListItem, RecyclerView.ViewHolder>(Diff) {
    @JvmField val models = mutableListOf<NotificationListItem>()

    private val viewTypes = RowViewTypes<NotificationListItem> { it.id }

    // Each row makes its own view: the list is short and its rows differ.
    override fun getItemViewType(position: Int): Int = viewTypes.typeOf(getItem(position))

    /**
     * The view comes from an item of that view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(viewTypes[viewType].createView(parent)) {}

    /**
     * The item at this position binds the view; it may differ from the one that made it only when
     * both share a type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = getItem(position).bind(holder.itemView, viewModel)

    private object Diff : DiffUtil.ItemCallback<NotificationListItem>() {
        override fun areItemsTheSame(oldItem: NotificationListItem, newItem: NotificationListItem) = oldItem.id == newItem.id
        // No row class overrides equals, so contents match only for the same instance. A rebuilt
        // item always rebinds.
        override fun areContentsTheSame(oldItem: NotificationListItem, newItem: NotificationListItem) = oldItem == newItem
    }
}

/** A row of the notification list. */
abstract class NotificationListItem(val id: String) {
    abstract fun createView(parent: ViewGroup): View
    open fun bind(view: View, viewModel: NotificationListViewModel) = Unit
}

enum class SpacerType { VERTICAL_SPACER, HORIZONTAL_SPACER }

/** Higher priority first. */
class NotificationOrderComparator<T : NotificationData> : Comparator<T> {
    /**
     * The arguments are swapped for highest first; if the value can be null, null sorts last.
     */
    override fun compare(left: T, right: T) = compareValues(right.infoPriority, left.infoPriority)
}

/** Newer start date first. */
class NotificationPriorityComparator<T : NotificationData> : Comparator<T> {
    /**
     * Swapped for newest first: 2000 ms sorts before 1000 ms.
     */
    override fun compare(left: T, right: T) = compareValues(right.startDateMillSec, left.startDateMillSec)
}

/** [next]'s order, its ties broken by id, highest first. */
class ComparatorFunction<T : NotificationData>(private val next: Comparator<T>) : Comparator<T> {
    /**
     * Ids are strings, so ties compare them as text: "9" comes before "10".
     */
    override fun compare(left: T, right: T) = next.compare(left, right).takeIf { it != 0 } ?: compareValues(right.id, left.id)
}
