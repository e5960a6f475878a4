/*
 * Carries the product pager's three arguments between screens: toBundle writes each under its own
 * key, and fromBundle or fromSavedStateHandle reads them back under those same keys.
 */
package navargs

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import jp.co.jaldavan.entry.repository.store.StoreCache

/** The product pager's arguments: the cache it pages through, the product shown first and its shelf. */
class ProductDetailPagerFragmentArgs(val cacheKey: StoreCache.CacheKey, val selectedId: String, val shelfId: String) {
    fun toBundle() = Bundle().apply {
        putSerializable(CACHE_KEY, cacheKey)
        putString(SELECTED_ID, selectedId)
        putString(SHELF_ID, shelfId)
    }

    companion object {
        /**
         * These keys are shared by toBundle and both readers, so a change to one key must be made
         * for all three.
         */
        private const val CACHE_KEY = "cacheKey"
        private const val SELECTED_ID = "selectedId"
        private const val SHELF_ID = "shelfId"

        /**
         * Each read asserts non-null, so a bundle missing any of the three keys throws a
         * NullPointerException rather than falling back to a default.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProductDetailPagerFragmentArgs(
            BundleCompat.getSerializable(bundle, CACHE_KEY, StoreCache.CacheKey::class.java)!!,
            bundle.getString(SELECTED_ID)!!,
            bundle.getString(SHELF_ID)!!,
        )

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle) =
            ProductDetailPagerFragmentArgs(handle[CACHE_KEY]!!, handle[SELECTED_ID]!!, handle[SHELF_ID]!!)
    }
}
