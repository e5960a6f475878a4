/*
 * Lays out a horizontal row of ImageIndicatorView progress bars, one per image, equal in width and
 * separated by fixed-width spacers. setup(count) must run first, because startIndicator and
 * finishIndicator index into indicatorViews. startIndicator stops every earlier indicator and
 * leaves it showing, then starts or unpauses the target's progress animation. finishIndicator
 * stops one indicator and, unless it is the last, asks the listener to select the next page.
 */
package jp.co.jaldavan.entry.ui.softinfo.preview.pager.image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import jp.co.jaldavan.entry.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SoftInfoPreviewImageIndicatorContainerView extends LinearLayout {

    /**
     * Width 0, WRAP_CONTENT height and weight 1, so the indicators split the row's free width
     * equally.
     */
    public final LinearLayout.LayoutParams itemLayoutParams;

    /**
     * Spacer width comes from the soft_info_preview_indicator_space dimension, and its height is
     * WRAP_CONTENT.
     */
    public final LinearLayout.LayoutParams spaceLayoutParams;

    /**
     * Holds only the indicator views, not the spacers, so position i is image i even though the
     * child view positions differ.
     */
    public final ArrayList indicatorViews;

    /**
     * Null until setImageIndicatorListener is called, and while null, finishIndicator skips the
     * page selection.
     */
    public ImageIndicatorListener imageIndicatorListener;

    public interface ImageIndicatorListener {
        void onIndicatorClicked(int index);

        void onPageSelected(int index);
    }

    public SoftInfoPreviewImageIndicatorContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.itemLayoutParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.soft_info_preview_indicator_space);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, -2);
        this.spaceLayoutParams = layoutParams;
        this.indicatorViews = new ArrayList();
        // 0 is LinearLayout.HORIZONTAL.
        setOrientation(0);
    }

    /**
     * Indicators after index are left untouched. For index 2, views 0 and 1 lose their animations
     * and stay visible, then view 2 is started.
     */
    public final void startIndicator(int index, boolean resume) {
        int current = 0;
        while (true) {
            ArrayList arrayList = this.indicatorViews;
            if (current >= index) {
                ImageIndicatorView indicatorView = (ImageIndicatorView) arrayList.get(index);
                ImageIndicatorView.ProgressAnimation progressAnimation = indicatorView.progressAnimation;
                // With resume true and an existing animation, the animation is only unpaused so
                // its progress continues. Otherwise a fresh linear animation lasting the view's
                // duration replaces it, and fillAfter keeps its final frame once it ends.
                if (progressAnimation == null || !resume) {
                    ImageIndicatorView.ProgressAnimation newAnimation = new ImageIndicatorView.ProgressAnimation();
                    newAnimation.setDuration(indicatorView.duration);
                    newAnimation.setInterpolator(new LinearInterpolator());
                    newAnimation.setAnimationListener(new ImageIndicatorAnimationListener(indicatorView));
                    newAnimation.setFillAfter(true);
                    indicatorView.progressAnimation = newAnimation;
                    indicatorView.binding.progress.startAnimation(newAnimation);
                    return;
                }
                progressAnimation.paused = false;
                return;
            }
            ImageIndicatorView previousView = (ImageIndicatorView) arrayList.get(current);
            ImageIndicatorView.ProgressAnimation previousAnimation = previousView.progressAnimation;
            // The listener is detached before cancel, so no callback from the cancel reaches
            // ImageIndicatorAnimationListener.
            if (previousAnimation != null) {
                previousAnimation.setAnimationListener(null);
            }
            ImageIndicatorView.ProgressAnimation previousAnimation2 = previousView.progressAnimation;
            if (previousAnimation2 != null) {
                previousAnimation2.cancel();
            }
            previousView.binding.progress.clearAnimation();
            previousView.binding.progress.setVisibility(View.VISIBLE);
            current++;
        }
    }

    public final void finishIndicator(int index) {
        ArrayList arrayList = this.indicatorViews;
        ImageIndicatorView indicatorView = (ImageIndicatorView) arrayList.get(index);
        ImageIndicatorView.ProgressAnimation progressAnimation = indicatorView.progressAnimation;
        if (progressAnimation != null) {
            progressAnimation.setAnimationListener(null);
        }
        ImageIndicatorView.ProgressAnimation progressAnimation2 = indicatorView.progressAnimation;
        if (progressAnimation2 != null) {
            progressAnimation2.cancel();
        }
        indicatorView.binding.progress.clearAnimation();
        indicatorView.binding.progress.setVisibility(View.VISIBLE);
        // With three indicators, finishing 0 selects page 1. Finishing 2 gives next 3, which is
        // past the end, so nothing is selected.
        int next = index + 1;
        if (next >= arrayList.size()) {
            return;
        }
        ImageIndicatorListener listener = this.imageIndicatorListener;
        if (listener != null) {
            listener.onPageSelected(next);
        }
    }

    public final void setImageIndicatorListener(ImageIndicatorListener imageIndicatorListener) {
        Intrinsics.checkNotNullParameter(imageIndicatorListener, "imageIndicatorListener");
        this.imageIndicatorListener = imageIndicatorListener;
    }

    /**
     * Clears the old indicators and child views first, so repeated calls rebuild rather than
     * append. Count 3 yields three indicators and two spacers, and count 0 leaves the row empty.
     */
    public final void setup(int count) {
        ArrayList arrayList = this.indicatorViews;
        arrayList.clear();
        removeAllViews();
        for (int i = 0; i < count; i++) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ImageIndicatorView indicatorView = new ImageIndicatorView(context);
            indicatorView.setLayoutParams(this.itemLayoutParams);
            indicatorView.setCallback(new ImageIndicatorCallback(this, i));
            arrayList.add(indicatorView);
            addView(indicatorView);
            int last = count - 1;
            if (i < last) {
                Context context2 = getContext();
                View view = new View(context2);
                view.setLayoutParams(this.spaceLayoutParams);
                addView(view);
            }
        }
    }
}
