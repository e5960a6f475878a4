/*
 * Frame layout that gives touch feedback through opacity. While clickable, action 0 drops it to
 * half alpha at once, and actions 1 and 3 fade it back to full with an ease-out interpolator over
 * a duration read from resources. Only action 1 also performs the click.
 */
package jp.co.jaldavan.entry.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import jp.co.jaldavan.entry.R;

import kotlin.jvm.internal.Intrinsics;

public final class TranslucentEffectButton extends FrameLayout {
    public final long durationMillis;
    public final Interpolator interpolator;

    /**
     * The interpolator and duration are loaded once here, so every fade reuses them.
     */
    public TranslucentEffectButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.interpolator = AnimationUtils.loadInterpolator(context, R.anim.curve_easeout);
        this.durationMillis = context.getResources().getInteger(R.integer.entry_short_time);
    }

    @Override // android.view.View
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // A view that is not clickable gets the default handling and no alpha change.
        if (!isClickable()) {
            return super.onTouchEvent(motionEvent);
        }
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 3) {
                    // Any other action, such as a move, goes to the default handling; alpha stays
                    // as the press left it.
                    return super.onTouchEvent(motionEvent);
                }
                // Action 3 only restores alpha; no click is performed.
                animate().alpha(1.0f).setInterpolator(this.interpolator).setDuration(this.durationMillis).start();
                return true;
            }
            animate().alpha(1.0f).setInterpolator(this.interpolator).setDuration(this.durationMillis).start();
            // The click runs right after the fade starts, without waiting for the animation to
            // end.
            performClick();
            return true;
        }
        // Dims at once, without animation, and returns true so the rest of the gesture is
        // delivered to this view.
        setAlpha(0.5f);
        return true;
    }
}
