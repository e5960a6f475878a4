/*
 * Adapts the GPS check-in history list for RecyclerView. Items are untyped and get a view type
 * from their class: entry, empty note, error with retry, or a spacer that names its own type.
 * onCreateViewHolder inflates a layout by that type's ordinal. onBindViewHolder fills an entry's
 * text and click, the retry listener or the spacer's height. Items are compared by equals for both
 * identity and content.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.history.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.gps.history.CheckInGPSHistoryViewModel
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryEmptyItem
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryEntryItem
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryErrorItem
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryViewType
import jp.co.jaldavan.entry.ui.common.list.item.SpacerItem

/** The GPS check-in history's rows ([items] is rebuilt for each list state, then submitted). */
class CheckInGPSHistoryAdapter(
    private val inflater: LayoutInflater,
    lifecycleOwner: LifecycleOwner,
    viewModel: CheckInGPSHistoryViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(Diff) {
    @JvmField val items = mutableListOf<Any>()
    @JvmField val entryListener: ((jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSHistoryEntry) -> Unit)? = null
    /**
     * A click listener that forwards to the view model's onActionClick.
     */
    @JvmField val errorListener = View.OnClickListener { viewModel.onActionClick() }

    /**
     * The type is an enum ordinal that onCreateViewHolder maps back with entries[viewType], so
     * both depend on the same enum order; any other item class must be a SpacerItem, or the cast
     * throws.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is CheckInGPSHistoryEntryItem -> CheckInGPSHistoryViewType.ENTRY
        is CheckInGPSHistoryEmptyItem -> CheckInGPSHistoryViewType.EMPTY
        is CheckInGPSHistoryErrorItem -> CheckInGPSHistoryViewType.ERROR
        else -> (item as SpacerItem).viewType
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when covers all four types, so adding a view type requires a layout here.
        val layout = when (CheckInGPSHistoryViewType.entries[viewType]) {
            CheckInGPSHistoryViewType.ENTRY -> R.layout.check_in_gps_history_entry_item
            CheckInGPSHistoryViewType.EMPTY -> R.layout.check_in_gps_history_empty_item
            CheckInGPSHistoryViewType.ERROR -> R.layout.check_in_gps_history_error_item
            CheckInGPSHistoryViewType.BOTTOM_SPACER -> R.layout.check_in_gps_history_spacer_item
        }
        // A bare holder; binding looks views up on itemView at each bind.
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is CheckInGPSHistoryEntryItem -> {
                view.requireViewById<TextView>(R.id.check_in_gps_history_title).text =
                    view.context.getString(R.string.check_in_gps_history_entry, item.entry.eventTitle, item.entry.pointName)
                view.requireViewById<TextView>(R.id.check_in_gps_history_date).text = item.entry.checkInDateTime
                // Set again on every bind, so a recycled row never keeps an earlier entry's
                // listener; a null item listener makes the tap do nothing.
                view.setOnClickListener { item.listener?.invoke(item.entry) }
            }
            is CheckInGPSHistoryErrorItem -> view.requireViewById<View>(R.id.check_in_gps_history_retry).setOnClickListener(item.retryListener)
            is SpacerItem -> view.minimumHeight = view.resources.getDimensionPixelSize(item.heightRes)
        }
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        /**
         * With equality for both checks, an item that no longer equals its old self is removed and
         * a new one inserted, never updated in place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
