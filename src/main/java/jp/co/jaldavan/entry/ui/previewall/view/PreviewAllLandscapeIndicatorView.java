/*
 * Draws a row of page indicators as equal-width rounded cards, one per page, with the selected
 * page in a separate color. bindIndicators rebuilds the cards when there are two or more pages and
 * highlights the card at the given index. It then observes the holder's page LiveData, mapped to
 * the current page and de-duplicated, through the view tree's lifecycle owner. onMeasure and
 * onLayout share getIndicatorWidth, so every card gets the same slice of the measured width.
 * createBackgroundColorAnimator builds color-fade animators for one card, and animatorSet is a
 * public, replaceable slot for such animations.
 */
package jp.co.jaldavan.entry.ui.previewall.view;

import Bd.StateObserver;
import Bd.IndicatorUpdateAction;

import F3.ColorUpdateListener;

import kotlin.jvm.internal.Intrinsics;

import api.ApiException;

import jp.co.jaldavan.entry.core.error.ErrorCode;

import previewstate.PreviewActions;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import jp.co.jaldavan.entry.R;

public final class PreviewAllLandscapeIndicatorView extends LinearLayout {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Read once as pixel sizes in the constructor, so later resource changes need a new view.
     */
    public final int indicatorHeight;
    public final int indicatorSpacing;
    public AnimatorSet animatorSet;

    public PreviewAllLandscapeIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.indicatorHeight = context.getResources().getDimensionPixelSize(R.dimen.preview_all_indicator_height);
        this.indicatorSpacing = context.getResources().getDimensionPixelSize(R.dimen.preview_all_indicator_spacing);
        // Starts as an empty set so the getter never returns null; the setter also rejects null.
        this.animatorSet = new AnimatorSet();
    }

    // Splits the measured width evenly among the children, leaving the spacing between them.
    private final int getIndicatorWidth() {
        // Example: width 300, spacing 10 and 3 children gives (300 - 20) / 3 = 93, and integer
        // division drops any remainder. Callers check for at least one child first, since zero
        // children would divide by zero.
        return (getMeasuredWidth() - (indicatorSpacing * (getChildCount() - 1))) / getChildCount();
    }

    public final ValueAnimator createBackgroundColorAnimator(CardView cardView, int startColor, int endColor) {
        // ArgbEvaluator blends each color channel separately between the two boxed colors.
        ValueAnimator backgroundColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(startColor), Integer.valueOf(endColor));
        backgroundColorAnimator.setDuration(getResources().getInteger(R.integer.preview_all_indicator_animation_duration));
        backgroundColorAnimator.setInterpolator(AnimationUtils.loadInterpolator(getContext(), R.anim.circ_ease_out));
        backgroundColorAnimator.addUpdateListener(new ColorUpdateListener(6, cardView));
        // Returned unstarted, so the caller decides when to run it or add it to a set.
        return backgroundColorAnimator;
    }

    public final void bindIndicators(int index, PreviewActions previewAllStateHolder, int pageCount) {
        Intrinsics.checkNotNullParameter(previewAllStateHolder, "previewAllStateHolder");

        // A pageCount of 0 or 1 returns early, leaving any existing cards and observers as they
        // are.
        boolean hasMultiplePages = true;
        if (pageCount <= 1) {
            hasMultiplePages = false;
        }
        if (!hasMultiplePages) {
            return;
        }

        // Clears the previous cards so repeated binds don't stack new ones after old ones.
        removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            CardView cardView = new CardView(getContext(), null);
            cardView.setRadius(cardView.getContext().getResources().getDimensionPixelSize(R.dimen.preview_all_indicator_corner_radius));
            cardView.setCardBackgroundColor(cardView.getContext().getColor(R.color.preview_all_indicator_dimmed));
            LinearLayout.LayoutParams generateDefaultLayoutParams = generateDefaultLayoutParams();
            // Width 0 is a placeholder, because onMeasure and onLayout assign each card's real
            // width.
            generateDefaultLayoutParams.width = 0;
            generateDefaultLayoutParams.height = this.indicatorHeight;
            addView(cardView, generateDefaultLayoutParams);
        }

        // An index outside 0 to pageCount - 1 makes getChildAt return null, so no card is
        // highlighted.
        View childAt = getChildAt(index);
        CardView selectedCardView = childAt instanceof CardView ? (CardView) childAt : null;
        if (selectedCardView != null) {
            selectedCardView.setCardBackgroundColor(selectedCardView.getContext().getColor(R.color.preview_all_indicator_selected));
        }

        // Needs the view to be attached under a lifecycle owner. The cards are already rebuilt
        // before this throw.
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
        if (lifecycleOwner == null) {
            throw rethrow(new ApiException(ErrorCode.UNKNOWN_CLIENT_ERROR, "LifecycleOwner is null"));
        }

        // distinctUntilChanged stops repeated emissions of the same page from reaching the update
        // action.
        LiveData distinctIndex = Transformations.distinctUntilChanged(Transformations.map(previewAllStateHolder.getPageLiveData(), state -> state.currentPage));

        IndicatorUpdateAction updateAction = new IndicatorUpdateAction(17, this);
        // Each call registers a new observer on a freshly mapped LiveData, and it lasts for the
        // owner's lifecycle.
        distinctIndex.observe(lifecycleOwner, new StateObserver(10, updateAction));
    }

    public final AnimatorSet getAnimatorSet() {
        return this.animatorSet;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // LinearLayout places the children first; the loop then overrides only their horizontal
        // bounds.
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 0) {
            int indicatorWidth = getIndicatorWidth();
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                // With width 93 and spacing 10, the lefts are 0, 103 and 206; top and bottom are
                // kept from super.
                int childLeft = (indicatorSpacing + indicatorWidth) * i;
                childAt.layout(childLeft, childAt.getTop(), childLeft + indicatorWidth, childAt.getBottom());
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            int indicatorWidth = getIndicatorWidth();
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                // A non-negative child size makes getChildMeasureSpec return EXACTLY, so each card
                // is measured at exactly indicatorWidth by indicatorHeight.
                childAt.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(indicatorWidth, View.MeasureSpec.AT_MOST), 0, indicatorWidth), ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, childAt.getLayoutParams().height));
            }
            // Only reached when children exist; with no children the measurement from
            // super.onMeasure stands. Width takes the spec's size and height resolves the
            // indicator height against the spec.
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.resolveSize(this.indicatorHeight, heightMeasureSpec));
        }
    }

    public final void setAnimatorSet(AnimatorSet animatorSet) {
        Intrinsics.checkNotNullParameter(animatorSet, "<set-?>");
        this.animatorSet = animatorSet;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the original exception is thrown. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
