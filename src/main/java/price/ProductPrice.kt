package price

import java.math.BigDecimal

/** A product's price as the store shows it, with its stock and discount. */
sealed class ProductPrice(private val outOfStock: Boolean, private val discountRate: BigDecimal?) {
    /**
     * Free still takes a discount rate, so a free item can show as discounted.
     */
    class Free(outOfStock: Boolean = false, discountRate: BigDecimal? = null) : ProductPrice(outOfStock, discountRate)

    /** [amount] in yen; [minimum] when the price is the lowest of several ("and up"). */
    class Paid(@JvmField val minimum: Boolean, @JvmField val amount: BigDecimal, outOfStock: Boolean = false, discountRate: BigDecimal? = null) :
        ProductPrice(outOfStock, discountRate)

    /** A price in platinum points. */
    class PlatinumPoint(@JvmField val points: BigDecimal, outOfStock: Boolean = false) : ProductPrice(outOfStock, null)

    /**
     * PlatinumPoint and Other pass no rate, so they are never discounted.
     */
    class Other(outOfStock: Boolean = false) : ProductPrice(outOfStock, null)

    fun isOutOfStock() = outOfStock

    /**
     * Any rate present counts, whatever its value; even a zero rate reads as discounted.
     */
    fun isDiscounted() = discountRate != null

    /** The discount in percent; null when not discounted. */
    fun getDiscountRate() = discountRate
}
