/*
 * Defines the row kinds of the pickup collection's list: product cards, an error header that
 * reloads the collection, and a loading spinner. Each row builds or inflates its view in
 * createView and wires it up in bind. Taps go to the view model, which either opens the product's
 * store URL or loads the shelf again.
 */
package pickupdetailitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.store.pickup.detail.StorePickupDetailViewModel
import pickupdetaillist.ShelfItem
import pickupdetaillist.ShelfItemData

/**
 * ShelfAdapter uses each constant's ordinal as the row's view type, so reordering the constants
 * changes those numbers.
 */
enum class ShelfItemType { PRODUCT, SPACER, HEADER, LOADING }

/** A product card: name and price; a tap opens the product's store page. */
class ProductItem(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: StorePickupDetailViewModel,
    private val data: ShelfItemData.ProductItemData,
) : ShelfItem {
    override val type = ShelfItemType.PRODUCT

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.store_shelf_product_card, parent, false)

    override fun bind(view: View) {
        (view as TextView).text = listOfNotNull(data.product.name, data.price.text, data.price.discountText).joinToString("\n")
        view.setOnClickListener { viewModel.events.value = StorePickupDetailViewModel.Event.OpenWeb(data.product.storeUrl) }
    }
}

/** Shown alone when the collection could not be loaded: a tap loads it again. */
class ShelfHeaderItem(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: StorePickupDetailViewModel,
    private val data: ShelfItemData.ShelfHeaderData,
) : ShelfItem {
    override val type = ShelfItemType.HEADER

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.store_pickup_error_header, parent, false)

    override fun bind(view: View) {
        view.setOnClickListener { viewModel.loadData(data.shelfId, false) }
    }
}

/** The loading row under the products while the next page loads. */
object LoadingItem : ShelfItem {
    override val type = ShelfItemType.LOADING

    /**
     * There is no bind override: the spinner needs no data, so the interface's default no-op bind
     * applies.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
        android.widget.ProgressBar(parent.context).apply { isIndeterminate = true }
}
