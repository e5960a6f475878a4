/*
 * Applies each emitted ScrollState to the fragment's collapsing header. It sets the scrim's
 * opacity, the title's visibility and the collapsing toolbar's scroll flags, and on expanded
 * states it attaches an offset listener to the app bar.
 */
package jp.co.jaldavan.entry.ui.softinfo

import com.google.android.material.appbar.AppBarLayout

import softinfoscroll.FragmentOffsetListener
import softinfoscroll.ScrollState

import kotlinx.coroutines.flow.FlowCollector

class ScrollStateCollector(
    private val fragment: SoftInfoFragment
) : FlowCollector<ScrollState> {
    override suspend fun emit(value: ScrollState) {
        // The cast throws ClassCastException if the collapsing toolbar's layout params are not
        // AppBarLayout.LayoutParams.
        val params =
            (fragment.binding.collapsingToolBar.layoutParams as AppBarLayout.LayoutParams)
        fragment.binding.scrim.alpha = value.alpha
        if (value.isExpanded) {
            fragment.binding.appBarLayout.addOnOffsetChangedListener(
                FragmentOffsetListener(fragment)
            )
        }
        fragment.binding.titleContainer.titleView.visibility = value.visibility
        params.scrollFlags = value.scrollFlags
    }
}
