/*
 * Holds the resources a fav button draws with and paints its rounded rectangle. The caller fills
 * bounds, then calls drawFill and drawBorder, which share one Paint and differ only in its style.
 * While the button changes state, a ProgressUpdateListener attached to the animator writes each
 * animated value into progress and asks the host to redraw through invalidateCallback, so the next
 * draw can blend the colours below by that progress.
 */
package favview

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import enums.EnumOrdinals
import jp.co.jaldavan.entry.R

/**
 * Draws a fav button's rounded fill and border and holds its colours, by [style] (ordinal 0 the
 * standard one, 1 the black one); [progress] runs from 0 to 1 while the button changes state.
 */
class FavRenderer(
    context: Context,
    @JvmField val checkedProvider: () -> Boolean,
    private val invalidateCallback: () -> Any?,
    style: Int
) {
    /**
     * The checked colour below is the only value that depends on this flag.
     */
    private val black = EnumOrdinals.ordinal(style) == 1

    /**
     * Only stored here; nothing in this class starts, cancels or replaces it.
     */
    @JvmField var animator: Animator? = null
    @JvmField val duration: Long = context.resources.getInteger(R.integer.entry_short_time).toLong()
    @JvmField val interpolator: TimeInterpolator = AnimationUtils.loadInterpolator(context, R.anim.curve_easeout)
    @JvmField val uncheckedTextColor = ContextCompat.getColor(context, R.color.fav_unchecked_text)
    @JvmField val checkedTextColor = ContextCompat.getColor(context, R.color.fav_checked_text)
    @JvmField val borderColor = ContextCompat.getColor(context, R.color.fav_border)
    @JvmField val checkedColor = ContextCompat.getColor(context, if (black) R.color.fav_checked_black else R.color.fav_checked)
    @JvmField val transitionFillColor = ContextCompat.getColor(context, R.color.fav_transition_fill)
    @JvmField val uncheckedFillColor = ContextCompat.getColor(context, R.color.fav_unchecked_fill)
    /**
     * Nothing in this class reads progress; it is written only by ProgressUpdateListener.
     */
    @JvmField var progress = 0f
    @JvmField var textView: TextView? = null
    @JvmField val bounds = RectF()
    /**
     * Both values are converted from dp by the screen density: at density 2.0 the border is 2 px
     * wide and each corner radius is 32 px.
     */
    @JvmField val strokeWidth = context.resources.displayMetrics.density
    private val radius = 16 * context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun drawFill(canvas: Canvas, color: Int) = draw(canvas, color, Paint.Style.FILL)

    fun drawBorder(canvas: Canvas, color: Int) = draw(canvas, color, Paint.Style.STROKE)

    /**
     * Paint is shared and its colour, style and width are all reset on every call, so one call's
     * settings cannot leak into the next.
     */
    private fun draw(canvas: Canvas, color: Int, style: Paint.Style) {
        paint.color = color
        paint.style = style
        paint.strokeWidth = strokeWidth
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }

    /** Follows the state change's animator: sets [progress] and redraws. */
    inner class ProgressUpdateListener : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The cast throws ClassCastException unless the animator produces Float values, so
            // this listener must be added to a float animator.
            progress = animation.animatedValue as Float
            invalidateCallback()
        }
    }
}
