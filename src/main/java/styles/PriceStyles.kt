package styles

import enums.EnumOrdinals
import jp.co.jaldavan.entry.R

/** The two sizes of a price (PriceLayout's priceStyle): ordinal 0 large, 1 small. */
object PriceStyles {
    /**
     * Any ordinal but 0 gives the small size, not only 1.
     */
    @JvmStatic
    fun sizeDimenRes(style: Int) =
        if (EnumOrdinals.ordinal(style) == 0) R.dimen.store_product_price_large_height else R.dimen.store_product_price_small_height

    @JvmStatic
    fun textStyleRes(style: Int) = if (EnumOrdinals.ordinal(style) == 0) R.style.PriceLarge else R.style.PriceSmall
}
