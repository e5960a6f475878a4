/*
 * Ties the pickup title's opacity to how far the app bar has collapsed.
 */
package pickupdetail

import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.store.pickup.detail.StorePickupDetailFragment

/** Fades the collection's title out as the header collapses. */
class ShelfAppBarOffsetListener(private val fragment: StorePickupDetailFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange.takeIf { it > 0 } ?: return
        // verticalOffset runs from 0 when expanded to -range when collapsed. With a range of 300,
        // an offset of -150 gives alpha 0.5 and -300 gives 0.
        fragment.view?.findViewById<TextView>(R.id.pickup_title)?.alpha = 1f + verticalOffset.toFloat() / range
    }
}
