/*
 * Keeps the latest StoreContent and derives the row count, each row's view type and each shelf's
 * index from it; submit swaps it in and redraws every row. When there are pickups, position 0 is
 * the single pickup row and the shelves follow one place later; otherwise the shelves start at 0.
 * Both kinds inflate the same layout and differ only in the holder made.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.base.ui.main.store.shelf.holder.ShelfInfoViewHolder
import app.shared.core.base.ui.main.store.shelf.holder.ShelfPickupViewHolder
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.store.StoreViewModel
import repository.StoreContent

/** The store top's rows: the pickup collections (when there are any), then one row per shelf. [items] holds the rows' holders made so far. */
class StoreListAdapter(
    private val layoutInflater: LayoutInflater,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: StoreViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Grows with every holder RecyclerView asks for and is never cleared here.
     */
    val items = mutableListOf<RecyclerView.ViewHolder>()
    private var content = StoreContent(emptyList(), emptyList())
    private val hasPickups get() = content.pickupShelves.isNotEmpty()

    fun submit(content: StoreContent) {
        this.content = content
        notifyDataSetChanged()
    }

    /**
     * Three shelves with pickups give 4 rows; without pickups, 3.
     */
    override fun getItemCount() = content.shelves.size + if (hasPickups) 1 else 0

    override fun getItemViewType(position: Int) = if (hasPickups && position == 0) PICKUP else SHELF

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.store_shelf_item, parent, false)
        return (if (viewType == PICKUP) ShelfPickupViewHolder(view, viewModel) else ShelfInfoViewHolder(view, viewModel)).also { items += it }
    }

    /**
     * With pickups, position 2 binds shelves[1]; without them, shelves[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShelfPickupViewHolder -> holder.bind(content.pickupShelves)
            is ShelfInfoViewHolder -> holder.bind(content.shelves[position - if (hasPickups) 1 else 0])
        }
    }

    private companion object {
        const val PICKUP = 0
        const val SHELF = 1
    }
}
