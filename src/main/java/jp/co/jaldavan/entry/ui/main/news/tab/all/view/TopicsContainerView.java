/*
 * A ConstraintLayout that scales on touch. One TouchScaleListener, built with the scale_small
 * fraction, is registered both for attach and detach events and as the touch listener.
 */
package jp.co.jaldavan.entry.ui.main.news.tab.all.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.jaldavan.entry.R;

import fi.TouchScaleListener;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsContainerView extends ConstraintLayout {
    public TopicsContainerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public TopicsContainerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Base and parent base are both 1, so the fraction resource is returned as written.
        float fraction = context.getResources().getFraction(R.fraction.scale_small, 1, 1);
        TouchScaleListener listener = new TouchScaleListener(this, fraction);
        addOnAttachStateChangeListener(listener);
        setOnTouchListener(listener);
        // The listener only hears attaches that happen after it is registered, so a view that is
        // already attached is reported to it here.
        if (isAttachedToWindow()) {
            listener.onViewAttachedToWindow(this);
        }
    }
}
