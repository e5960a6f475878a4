package Bd

import android.animation.AnimatorSet
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.previewall.view.PreviewAllLandscapeIndicatorView

/** Hands each value to [action]; [id] only tells apart the places that make one. */
class StateObserver(val id: Int, private val action: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = action(value)
}

/**
 * Lights the indicator of the page index it is given and dims the one lit before, both animated
 * together; a new change stops the animation still running.
 */
class IndicatorUpdateAction(val id: Int, private val view: PreviewAllLandscapeIndicatorView) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A value that is not an Int, null included, is ignored and leaves the indicator as it is.
        val index = value as? Int ?: return
        val dimmed = view.context.getColor(R.color.preview_all_indicator_dimmed)
        val lit = view.context.getColor(R.color.preview_all_indicator_selected)
        // Cancelling first stops the running fade where it stands, so each card's colour read
        // below is the mid-way one and the new fade starts from there.
        view.animatorSet.cancel()
        val animators = (0 until view.childCount).mapNotNull { i ->
            val card = view.getChildAt(i) as? CardView ?: return@mapNotNull null
            val from = card.cardBackgroundColor.defaultColor
            val to = if (i == index) lit else dimmed
            // A card already at its target colour gets no animator; if none differ, an empty set
            // starts.
            if (from == to) null else view.createBackgroundColorAnimator(card, from, to)
        }
        view.animatorSet = AnimatorSet().apply {
            playTogether(animators)
            start()
        }
    }
}
