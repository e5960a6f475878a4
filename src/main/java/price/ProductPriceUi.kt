/*
 * Turns raw price fields into a card's price text and discount badge.
 */
package price

import java.math.BigDecimal
import java.text.DecimalFormat

/** A product's price as a card shows it: [text], and [discountText] while discounted. */
class ProductPriceUi(val text: String, val discountText: String?) {
    companion object {
        fun from(price: BigDecimal?, discountRate: BigDecimal?, platinumPoint: BigDecimal?, hasLowestPrice: Boolean, isInStock: Boolean): ProductPriceUi {
            // Points win over money, and a null price gives empty text; for example, 1980 with
            // hasLowestPrice becomes "¥1,980~".
            val text = when {
                platinumPoint != null -> "${platinumPoint.toPlainString()} pt"
                price == null -> ""
                price.signum() == 0 -> "Free"
                else -> "¥" + DecimalFormat("#,###").format(price) + if (hasLowestPrice) "~" else ""
            }
            // The discount text ignores stock: a rate of 20 gives "-20%".
            return ProductPriceUi(if (isInStock) text else "$text (out of stock)", discountRate?.let { "-${it.toPlainString()}%" })
        }
    }
}
