/*
 * Holds the children list that setChildren replaces. Each Row is itself an Observer of its child's
 * status LiveData from childStatusMap, and binding moves that observation from the row's previous
 * child to the new one, so a recycled row shows only the status of the child it now holds. A tap
 * records the child as selected and then posts the confirm-dialog event.
 */
package app.core.shared.base.ui.checkin.qr.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.base.model.checkin.status.ChildStatus
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.data.ChildAccountData
import jp.co.jaldavan.entry.ui.checkin.qr.ChildAccountListViewModel

/** The child list's rows: each child's nickname and check-in standing; a tap asks to show that child's code. */
class ChildAccountListController(
    private val inflater: LayoutInflater,
    private val owner: LifecycleOwner,
    private val viewModel: ChildAccountListViewModel
) : RecyclerView.Adapter<ChildAccountListController.Row>() {
    private var children: List<ChildAccountData> = emptyList()

    fun setChildren(children: List<ChildAccountData>) {
        this.children = children
        // No diffing: every row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount() = children.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(inflater.inflate(R.layout.check_in_child_account_item, parent, false))

    override fun onBindViewHolder(row: Row, position: Int) {
        val child = children[position]
        row.nickname.text = child.nickname
        row.itemView.setOnClickListener {
            // Set before the event, so anything reacting to the event already sees the child.
            viewModel.selectedChild.value = child
            viewModel.events.value = ChildAccountListViewModel.ChildAccountListEvent.OpenConfirmDialog(child)
        }
        // Without this, a recycled row would still follow the old child's status and overwrite the
        // new child's text.
        row.source?.removeObserver(row)
        // With no map entry, source becomes null and the status text keeps whatever the row last
        // showed.
        row.source = viewModel.childStatusMap[child]?.also { it.observe(owner, row) }
    }

    class Row(view: View) : RecyclerView.ViewHolder(view), Observer<ChildStatus> {
        val nickname: TextView = view.requireViewById(R.id.child_nickname)
        private val status: TextView = view.requireViewById(R.id.child_status)
        var source: LiveData<ChildStatus>? = null

        override fun onChanged(value: ChildStatus) {
            // Loaded with a state of checkInCount 5 formats check_in_count with 5; Loaded(null)
            // shows the unknown text.
            status.text = when (value) {
                is ChildStatus.Loading -> status.context.getString(R.string.check_in_child_status_loading)
                is ChildStatus.Loaded -> value.userState?.let { status.context.getString(R.string.check_in_count, it.checkInCount) }
                    ?: status.context.getString(R.string.check_in_child_status_unknown)
            }
        }
    }
}
