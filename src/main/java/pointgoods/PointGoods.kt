package pointgoods

import jp.co.jaldavan.entry.ui.main.mypage.point.model.PointGoodsShelf
import jp.co.jaldavan.entry.ui.main.mypage.point.model.PointProduct

/** Whether a point good can still be had. */
enum class Stock {
    IN_STOCK,
    SOLD_OUT;

    fun isSoldOut(): Boolean = this == SOLD_OUT
}

/** One good on a shelf: the product and its stock. */
class ShelfGoods(@JvmField val product: PointProduct, @JvmField val stock: Stock)

/** A shelf as its rows show it: the shelf and its goods. */
class PointGoodsShelfItem(@JvmField val shelf: PointGoodsShelf, @JvmField val items: List<ShelfGoods>) {
    /**
     * Stock comes only from the product's isInStock, and the goods keep the shelf's product order.
     */
    object PointGoodsShelfMapper {
        @JvmStatic
        fun map(shelf: PointGoodsShelf): PointGoodsShelfItem =
            PointGoodsShelfItem(shelf, shelf.products.map { ShelfGoods(it, if (it.isInStock) Stock.IN_STOCK else Stock.SOLD_OUT) })
    }
}
