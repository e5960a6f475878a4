/*
 * Scales the view down on ACTION_DOWN and back to full size on ACTION_UP or ACTION_CANCEL; other
 * actions leave the scale as it is.
 */
package fi

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Shrinks [view] to [fraction] of its size while pressed; the touch still reaches the view. */
class TouchScaleListener(private val view: View, private val fraction: Float) : View.OnTouchListener, View.OnAttachStateChangeListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> scale(fraction)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scale(1f)
        }
        return false
    }

    /**
     * A view detached in mid-press never gets its UP event, so attaching and detaching also reset
     * it to full size.
     */
    override fun onViewAttachedToWindow(v: View) = scale(1f)

    override fun onViewDetachedFromWindow(v: View) = scale(1f)

    private fun scale(value: Float) {
        view.scaleX = value
        view.scaleY = value
    }
}
