package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.RowBinding
import item.MyPageItemType
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.mypage.MyPageChildViewModel
import listitem.ListItem
import viewholder.BindingViewHolder

/** My Page's header: while an account is linked, the button that opens the user's check-in QR code (the account status shows above, in [jp.co.jaldavan.entry.ui.main.mypage.MyPageFragment]). */
class MyPageHeaderAdapter(
    private val layoutInflater: LayoutInflater,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: MyPageChildViewModel
) : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Always exactly one row, linked or not; only its check-in button hides.
     */
    override fun getItemCount() = 1

    // Apart from the content rows' types, which share the list's type space.
    override fun getItemViewType(position: Int) = HEADER_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(RowBinding(null, layoutInflater.inflate(R.layout.my_page_header_item, parent, false)))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val root = holder.binding.root
        // Read at bind time, so a change in link state shows only once refresh() rebinds the
        // header.
        val linked = viewModel.nasRepository.isAvailable
        root.requireViewById<View>(R.id.check_in).apply {
            visibility = if (linked) View.VISIBLE else View.GONE
            // Set even while hidden; a GONE view takes no taps.
            setOnClickListener { viewModel.events.send(MyPageChildViewModel.MyPageChildEvent.OpenDirections) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() = notifyDataSetChanged()

    private companion object {
        // The content rows' view types are MyPageItemType ordinals from 0, so 100 stays apart from
        // them while that enum has at most 100 entries.
        const val HEADER_VIEW_TYPE = 100
    }
}

/** My Page's content rows; [items] is the list the screen builds before each submit. */
class MyPageContentAdapter(
    private val layoutInflater: LayoutInflater,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val viewModel: MyPageChildViewModel
) : ListAdapter<ListItem<MyPageItemType>, BindingViewHolder>(Diff) {
    @JvmField
    val items = ArrayList<ListItem<MyPageItemType>>()

    /**
     * The ordinal goes out as the view type and comes back in onCreateViewHolder as
     * values()[viewType], so both sides always agree, even when the enum is reordered.
     */
    override fun getItemViewType(position: Int) = getItem(position).itemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(RowBinding(null, layoutInflater.inflate(MyPageItemType.values()[viewType].layoutId, parent, false)))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = getItem(position).bind(holder.binding)

    private object Diff : DiffUtil.ItemCallback<ListItem<MyPageItemType>>() {
        // Rows match by kind plus model id; two rows of one kind without a model both have a null
        // id and count as the same row.
        override fun areItemsTheSame(oldItem: ListItem<MyPageItemType>, newItem: ListItem<MyPageItemType>) =
            oldItem.itemType == newItem.itemType && oldItem.model?.id == newItem.model?.id

        // Rebuilt rows show reloaded data, so their contents always bind again.
        override fun areContentsTheSame(oldItem: ListItem<MyPageItemType>, newItem: ListItem<MyPageItemType>) = false
    }
}
