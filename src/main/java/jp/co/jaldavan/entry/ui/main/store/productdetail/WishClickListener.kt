package jp.co.jaldavan.entry.ui.main.store.productdetail

import android.view.View
import androidx.lifecycle.ViewModelProvider

/** A tap on the idle heart of [fragment]'s page. */
class WishClickListener(private val fragment: ProductDetailFragment) : (View) -> Unit {
    /**
     * Looks the view model up at tap time in the fragment's own store, so every tap gets the same
     * instance.
     */
    override fun invoke(view: View) = fragment.detailViewModel().onWishClick()
}

/** The page's view model, as the fragment holds it. */
fun ProductDetailFragment.detailViewModel(): ProductDetailViewModel = ViewModelProvider(this)[ProductDetailViewModel::class.java]
