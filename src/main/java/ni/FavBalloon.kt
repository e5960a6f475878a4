package ni

import android.view.View
import androidx.cardview.widget.CardView

/** The balloon over [cardView] that tells a favourite was added; it hides when tapped. */
class FavBalloon(private val cardView: CardView) {
    init {
        // Once tapped, the balloon stays hidden until show is called again.
        cardView.setOnClickListener { cardView.visibility = View.GONE }
    }

    fun show() {
        cardView.visibility = View.VISIBLE
    }
}
