package jp.co.jaldavan.entry.ui.main.store

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** The product pager's result: when it closed having changed the wish list, the store top loads again. */
class ProductDetailResultListener(private val fragment: StoreFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A result without the flag reads as false and leaves the store top as it is.
        if (result.getBoolean(KEY_WISH_LIST_CHANGED)) fragment.getStoreViewModel().refresh()
    }

    companion object {
        const val KEY_WISH_LIST_CHANGED = "wishListChanged"
    }
}
