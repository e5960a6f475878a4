/*
 * Carries a product detail page's arguments as a typed object. It builds them from a Bundle or a
 * SavedStateHandle, and toBundle writes them back under the same two keys. A round trip therefore
 * returns the same product and id.
 */
package jp.co.jaldavan.entry.ui.main.store.productdetail

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct

/** A product detail page's arguments: the product shown and its product id. */
class ProductDetailArgs(@JvmField val storeProduct: StoreProduct, @JvmField val productId: String) : NavArgs {
    fun toBundle() = Bundle().apply {
        putSerializable(STORE_PRODUCT, storeProduct)
        putString(PRODUCT_ID, productId)
    }

    companion object {
        private const val STORE_PRODUCT = "storeProduct"
        private const val PRODUCT_ID = "productId"

        /**
         * Both keys must be present: a missing product or id makes the !! throw a
         * NullPointerException, and the same holds for fromSavedStateHandle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProductDetailArgs(
            BundleCompat.getSerializable(bundle, STORE_PRODUCT, StoreProduct::class.java)!!,
            bundle.getString(PRODUCT_ID)!!,
        )

        fun fromSavedStateHandle(handle: SavedStateHandle) = ProductDetailArgs(handle[STORE_PRODUCT]!!, handle[PRODUCT_ID]!!)
    }
}

/** The name the detail fragment reads its arguments by. */
typealias ProductDetailFragmentArgs = ProductDetailArgs
