package pickupdetaillist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.ui.main.store.pickup.detail.StorePickupDetailViewModel
import jp.co.jaldavan.entry.ui.main.store.productlist.model.PickupProduct
import pickupdetailitem.LoadingItem
import pickupdetailitem.ShelfItemType
import price.ProductPriceUi

/** A row of the pickup collection's list: its type, and how it shows on its view. */
interface ShelfItem {
    val type: ShelfItemType

    fun createView(inflater: LayoutInflater, parent: ViewGroup): View

    fun bind(view: View) = Unit
}

/** What the list's items show. */
sealed class ShelfItemData {
    class ProductItemData(val product: PickupProduct, val shelfId: String, val position: Int, val price: ProductPriceUi) : ShelfItemData()

    class ShelfHeaderData(val shelfId: String) : ShelfItemData()
}

/** The pickup collection's list: [items] as built by the screen, shown once [submit]ted. */
class ShelfAdapter(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: StorePickupDetailViewModel,
    private val layoutInflater: LayoutInflater,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<ShelfItem>()
    private var shown: List<ShelfItem> = emptyList()

    fun submit(list: List<ShelfItem>) {
        // Replaces the whole list, and notifyDataSetChanged rebinds every row.
        shown = list
        notifyDataSetChanged()
    }

    /** Shows the loading row under the products while the next page loads. */
    suspend fun loadMore() {
        // Adds the loading row only when it is not already last, so repeated calls show one row.
        if (shown.lastOrNull() !is LoadingItem) submit(shown + LoadingItem)
    }

    override fun getItemCount() = shown.size

    /** The row's [ShelfItemType] ordinal: the grid gives products one cell and the other rows a full row. */
    override fun getItemViewType(position: Int) = shown[position].type.ordinal

    /**
     * Builds the view from the first shown row of that type. A row of that type must be in the
     * list, and createView must not depend on the row's data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(shown.first { it.type.ordinal == viewType }.createView(layoutInflater, parent)) {}

    /**
     * Binding uses the row at the position, so one holder serves any row of its type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = shown[position].bind(holder.itemView)
}
