package app.shared.core.base.ui.main.store.shelf.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.common.indicator.CommonIndicatorView
import jp.co.jaldavan.entry.ui.main.store.StoreViewModel
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupShelf
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfInfo
import jp.co.jaldavan.entry.ui.main.store.productlist.view.HomeStoreTabProductListItemView

/** The store top's row of pickup collections, scrolled sideways a card at a time with its page dots; its scroll position is kept per collection list. */
class ShelfPickupViewHolder(view: View, private val viewModel: StoreViewModel) : RecyclerView.ViewHolder(view) {
    private val list: RecyclerView = view.requireViewById(R.id.shelf_products)
    @JvmField var recyclerViewRef: WeakReference<RecyclerView>? = WeakReference(list)
    @JvmField var pickupShelves: List<StorePickupShelf> = emptyList()
    private val snapHelper = PagerSnapHelper()

    init {
        list.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // Attached once per holder; bind hands the same helper to the page dots.
        snapHelper.attachToRecyclerView(list)
    }

    fun bind(shelves: List<StorePickupShelf>) {
        pickupShelves = shelves
        itemView.requireViewById<TextView>(R.id.shelf_title).setText(R.string.store_pickup_title)
        itemView.requireViewById<View>(R.id.shelf_link).visibility = View.GONE
        // A card as wide as the row is a page, so its dot is lit while it is snapped.
        list.adapter = CardAdapter(shelves.map { shelf -> shelf.title to { viewModel.onPickupClick(shelf) } }, fullWidth = true)
        itemView.requireViewById<CommonIndicatorView>(R.id.shelf_indicator).apply {
            visibility = View.VISIBLE
            // Clears the previous shelf's dots before making one per shelf.
            removeAllViews()
            attachToRecyclerView(list, shelves.size, snapHelper)
        }
        // Restored after the new adapter is set, so it applies to these cards.
        viewModel.childRecyclerViewStateHolder.pickupShelfStates[shelves]?.let { list.layoutManager?.onRestoreInstanceState(it) }
    }
}

/** One shelf of the store top: its title (opens the full list), its products scrolled sideways, and its store link. */
class ShelfInfoViewHolder(view: View, private val viewModel: StoreViewModel) : RecyclerView.ViewHolder(view) {
    private val list: RecyclerView = view.requireViewById(R.id.shelf_products)
    @JvmField var recyclerViewRef: WeakReference<RecyclerView>? = WeakReference(list)
    lateinit var shelfInfo: StoreShelfInfo

    init {
        list.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
    }

    fun bind(shelf: StoreShelfData) {
        // lateinit: reading shelfInfo before the first bind throws.
        shelfInfo = shelf.shelfInfo
        itemView.requireViewById<TextView>(R.id.shelf_title).apply {
            text = shelf.shelfInfo.title
            setOnClickListener { viewModel.showShelfDetail(shelf.shelfInfo) }
        }
        itemView.requireViewById<View>(R.id.shelf_link).apply {
            val url = shelf.shelfInfo.listPageUrl
            // Hidden when there's no URL; the listener checks again anyway.
            visibility = if (url == null) View.GONE else View.VISIBLE
            setOnClickListener { url?.let { viewModel.onWebLinkClick(it) } }
        }
        // Each bind makes a new adapter, replacing the previous shelf's cards.
        list.adapter = CardAdapter(shelf.productList.map { product -> product.name to { viewModel.onProductClick(product, shelf) } })
        viewModel.childRecyclerViewStateHolder.shelfInfoStates[shelf.shelfInfo]?.let { list.layoutManager?.onRestoreInstanceState(it) }
    }
}

/** Cards that show a text and answer a tap: a shelf's product cards in [HomeStoreTabProductListItemView]s, which size them so that the store tab's count of cards fits across the screen; [fullWidth] cards are as wide as the row. */
private class CardAdapter(private val cards: List<Pair<String, () -> Unit>>, private val fullWidth: Boolean = false) :
    RecyclerView.Adapter<CardAdapter.CardHolder>() {
    class CardHolder(itemView: View, val card: TextView) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): CardHolder {
        val inflater = android.view.LayoutInflater.from(parent.context)
        if (fullWidth) {
            val card = inflater.inflate(R.layout.store_card_item, parent, false) as TextView
            // Set in code over the layout's width, so a snapped card fills the row.
            card.layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            return CardHolder(card, card)
        }
        val item = inflater.inflate(R.layout.store_tab_product_item, parent, false)
        /**
         * Taps go on the inner card, not the whole item.
         */
        return CardHolder(item, item.requireViewById(R.id.store_card))
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.card.text = cards[position].first
        // cards never changes within one adapter, so the position bound here still points at this
        // card on a tap.
        holder.card.setOnClickListener { cards[position].second() }
    }

    override fun getItemCount() = cards.size
}
