package F3

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

/** Paints the card [card] with each colour the animator gives; [id] only tells apart the places that make one. */
class ColorUpdateListener(val id: Int, private val card: CardView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must yield Int colour values; any other type throws ClassCastException
        // here.
        card.setCardBackgroundColor(animation.animatedValue as Int)
    }
}
