/*
 * Shows one point-goods shelf from PointDetailShelfViewModel. When the view is created, the title,
 * the sold-out banner and the goods list are filled once from the view model's shelfState. Later
 * shelfLiveData values only move the scroll position. Taps on close and on a row become UiEvent
 * values: Dismiss navigates up and OpenWeb opens the URL through webOpener.
 */
package jp.co.jaldavan.entry.ui.main.point.shelf

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.point.shelf.PointDetailShelfViewModel.UiEvent
import pointgoods.ShelfGoods
import web.WebOpener

/** A point-goods shelf's detail: its goods (a tap opens the good's store page), "all sold out", close. */
class PointDetailShelfFragment : BaseFragment(R.layout.point_detail_shelf_fragment) {
    /**
     * A lateinit property, so reading it before it is set throws
     * UninitializedPropertyAccessException; it is first read when an OpenWeb event arrives.
     */
    lateinit var webOpener: WebOpener
    private val viewModel: PointDetailShelfViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.point_shelf_detail_title).text = viewModel.shelfState.shelf.title
        view.requireViewById<View>(R.id.point_shelf_sold_out).visibility = if (viewModel.allSoldOut) View.VISIBLE else View.GONE
        view.requireViewById<View>(R.id.point_shelf_close).setOnClickListener { viewModel.requestClose() }
        val list = view.requireViewById<RecyclerView>(R.id.point_shelf_goods)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        list.layoutManager = layoutManager
        // The adapter keeps the items list it is given here, so later shelfLiveData values change
        // only the scroll position and never the rows.
        list.adapter = GoodsAdapter(viewModel.shelfState.items)
        // For example, position 3 with offset 12.7 puts item 3's top 12 pixels below the list's
        // top, because toInt drops the fraction.
        viewModel.shelfLiveData.observe(viewLifecycleOwner) { layoutManager.scrollToPositionWithOffset(it.position, it.offset.toInt()) }
        viewModel.events.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is UiEvent.Dismiss -> findNavController().navigateUp()
                is UiEvent.OpenWeb -> webOpener.open(event.url, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShelfShown()
    }

    /** A good's row: its name and what it costs, or that it is sold out. */
    private inner class GoodsAdapter(private val goods: List<ShelfGoods>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = goods.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.point_goods_row, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val good = goods[position]
            val product = good.product
            holder.itemView.requireViewById<TextView>(R.id.point_goods_name).text = product.name
            holder.itemView.requireViewById<TextView>(R.id.point_goods_price).text = when {
                // Sold out wins over any price, and a platinum point price comes before the plain
                // price. When neither price is set, the text is null and the field shows empty.
                good.stock.isSoldOut() -> getString(R.string.point_goods_sold_out)
                product.platinumPoint != null -> getString(R.string.point_goods_platinum, product.platinumPoint.toPlainString())
                else -> product.price?.toPlainString()
            }
            // The row puts OpenWeb straight into the view model's event stream, so the observer
            // above opens it like any other event.
            holder.itemView.setOnClickListener { viewModel.events.send(UiEvent.OpenWeb(product.storeUrl)) }
        }
    }
}
