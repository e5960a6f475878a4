package fab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.ui.main.store.pickup.detail.StorePickupDetailViewModel

object ShelfFab {
    enum class ShelfFabState { SHOW, HIDE }
}

/** Slides the store-link button out below the screen's edge and back. */
class ShelfFabAnimator(private val view: View) {
    var hidden = false
    var currentY = 0f
    /**
     * Height plus bottom margin, so the button slides fully out of view: height 56 and margin 16
     * give 72.
     */
    val offset: Float get() = view.height.toFloat() + (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.bottomMargin.let { it ?: 0 }

    fun show() = moveTo(false, 0f)

    fun hide() = moveTo(true, offset)

    private fun moveTo(hide: Boolean, y: Float) {
        // A call in the state already held starts no animation, so a scroll reporting many moves
        // animates once.
        if (hidden == hide) return
        hidden = hide
        currentY = y
        view.animate().translationY(y).start()
    }
}

/** Hides the store-link button while the list scrolls down, shows it again on a scroll up. */
class ShelfVisibilityListener(private val viewModel: StorePickupDetailViewModel) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A dy of 0 changes nothing.
        if (dy > 0) viewModel.fabState.value = ShelfFab.ShelfFabState.HIDE
        if (dy < 0) viewModel.fabState.value = ShelfFab.ShelfFabState.SHOW
    }
}
