package softinfopreview

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** The preview carousel's arguments: the previews as JSON and the page to open at. */
data class SoftInfoPreviewFragmentArgs(val softInfoItemsJson: String, val initPage: Int) : NavArgs {
    companion object {
        /**
         * The keys differ from the property names. A missing list throws IllegalArgumentException;
         * a missing page reads as 0.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            SoftInfoPreviewFragmentArgs(requireNotNull(bundle.getString("softInfoPreviewDataList")), bundle.getInt("selectedPosition"))
    }
}

/** Keeps [margin] on both sides of every page. */
class MarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = margin
        outRect.right = margin
    }
}

/** Pulls the pages beside the current one in, so [offset] of each shows at the edges past the [margin]. */
class OffsetPageTransformer(private val margin: Int, private val offset: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // The page at position -1 (to the left) moves right by 2 * offset + margin. With offset 20
        // and margin 10 that is 50 pixels.
        page.translationX = -(2 * offset + margin) * position
    }
}
