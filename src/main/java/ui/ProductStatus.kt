package ui

import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct

/** Whether a store product can be bought now. */
enum class ProductStatus {
    IN_STOCK, OUT_OF_STOCK;

    companion object {
        /**
         * Only isInStock decides; no other product state is read.
         */
        fun from(product: StoreProduct) = if (product.isInStock) IN_STOCK else OUT_OF_STOCK
    }
}
