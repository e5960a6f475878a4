package favview

import android.os.SystemClock
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import jp.co.jaldavan.entry.ui.common.fav.FavLayout
import kotlin.jvm.internal.Ref

// The small callbacks of a fav button (FavLayout).

/** Whether the button is checked. */
class CheckedStateGetter(private val layout: FavLayout) : () -> Boolean {
    override fun invoke() = layout.isChecked
}

/** Redraws the button. */
class LayoutCallback(private val layout: FavLayout) : () -> Unit {
    override fun invoke() = layout.invalidate()
}

/** The answer to a tap: when the change is allowed (the user is logged in), the button changes state with its animation. */
class FavResultCallback(private val layout: FavLayout) : (Boolean) -> Unit {
    override fun invoke(allowed: Boolean) {
        // A refused change (false) leaves both the checked state and the animation untouched.
        if (!allowed) return
        // The flag is raised only around the flip, so it is false again before playFavAnimation
        // runs and the animation plays once, after the state has changed.
        layout.animationSuppressed = true
        layout.isChecked = !layout.isChecked
        layout.animationSuppressed = false
        layout.playFavAnimation()
    }
}

/** Shows a loaded animation in the icon. */
class IconCompositionListener(private val view: LottieAnimationView, @Suppress("UNUSED_PARAMETER") kind: Int) :
    LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) = view.setComposition(result)
}

/** Runs [action] on a click, but not again within [INTERVAL_MILLIS] of the last one. */
class ThrottledClickListener(private val lastClick: Ref.LongRef, private val action: () -> Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click yet, so the first click always runs. Dropped clicks do not move
        // lastClick. Example: clicks at 1000, 1300 and 1500 ms run, drop, run, since 1500 - 1000 =
        // 500 is not below 500.
        if (lastClick.element != 0L && now - lastClick.element < INTERVAL_MILLIS) return
        lastClick.element = now
        action()
    }

    private companion object {
        const val INTERVAL_MILLIS = 500L
    }
}
