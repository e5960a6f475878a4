package app.core.shared.common

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.common.price.PriceLayout
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData
import jp.co.jaldavan.entry.ui.main.store.shelf.StoreShelfDetailViewModel
import price.ProductPrice

/** An empty gap of the shelf list. */
class SpacerModel : EpoxyModel<View>() {
    override fun getDefaultLayout() = R.layout.store_shelf_spacer
}

/** A product card of the shelf list, with its price; a tap goes to the view model with the card's 1-based [position] and price. */
abstract class ProductCardModel : EpoxyModel<View>() {
    /**
     * 1-based. Ranking cards show it as the rank, and a tap sends it.
     */
    @JvmField var position: Int? = null
    @JvmField var product: StoreProduct? = null
    @JvmField var shelfData: StoreShelfData? = null
    @JvmField var viewModel: StoreShelfDetailViewModel? = null

    override fun getDefaultLayout() = R.layout.store_shelf_price_card

    protected abstract fun label(product: StoreProduct): String

    override fun bind(view: View) {
        // Binding throws at once if product is unset. viewModel, shelfData and position are only
        // read on a tap, so a missing one throws then.
        val product = product!!
        view.requireViewById<TextView>(R.id.card_name).text = label(product)
        view.requireViewById<PriceLayout>(R.id.card_price).setProductPrice(product.toProductPrice())
        // The price is built again from the same product, so the tap carries the price the card
        // shows.
        view.setOnClickListener { viewModel!!.onProductClick(product, shelfData!!, position!!, product.toProductPrice()) }
    }
}

/** A card of a ranking shelf: the rank before the name. */
class RankProductModel : ProductCardModel() {
    /**
     * For example, position 3 and name "Tea" give "3. Tea"; an unset position prints "null. Tea".
     */
    override fun label(product: StoreProduct) = "$position. ${product.name}"
}

class SquareProductModel : ProductCardModel() {
    override fun label(product: StoreProduct) = product.name
}

/** The banner under a shelf's products: opens the shelf's list page in the store. */
class BannerModel : EpoxyModel<View>() {
    @JvmField var shelfData: StoreShelfData? = null
    @JvmField var viewModel: StoreShelfDetailViewModel? = null

    override fun getDefaultLayout() = R.layout.store_shelf_banner

    override fun bind(view: View) {
        // With no list page URL the tap does nothing.
        view.setOnClickListener { shelfData?.shelfInfo?.listPageUrl?.let { viewModel!!.events.value = StoreShelfDetailViewModel.ShelfEffect.OpenWeb(it) } }
    }
}

/** The price the store shows for [this]: in points, free, paid, or none known. */
fun StoreProduct.toProductPrice(): ProductPrice = when {
    // Order matters: points win over any price, a null price gives Other, and a zero price by
    // signum (so 0.00 too) gives Free. Each gets true for out of stock.
    platinumPoint != null -> ProductPrice.PlatinumPoint(platinumPoint, !isInStock)
    price == null -> ProductPrice.Other(!isInStock)
    price.signum() == 0 -> ProductPrice.Free(!isInStock, discountRate)
    else -> ProductPrice.Paid(hasLowestPrice, price, !isInStock, discountRate)
}
