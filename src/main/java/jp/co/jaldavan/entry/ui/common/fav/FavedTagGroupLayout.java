/*
 * Lays out children left to right in rows and wraps to a new row when the next child would overrun
 * the width inside the padding. onMeasure and onLayout run the same wrap arithmetic, so the
 * measured height matches the rows that get placed. A row is as tall as the tallest child counted
 * in it, and there is no gap between children or between rows. The tag-selected listener is only
 * stored here.
 */
package jp.co.jaldavan.entry.ui.common.fav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import jp.co.jaldavan.entry.ui.common.fav.model.Fav;

import kotlin.Unit;

public final class FavedTagGroupLayout extends ViewGroup {
    public static final int DEFAULT_TAG_GROUP = 0;
    public Function1<? super Fav, Unit> onTagSelectedListener;

    public FavedTagGroupLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // x and y are measured from the padding start and padding top.
        int availableWidth = (right - left) - (getPaddingEnd() + getPaddingStart());
        int paddingStart = getPaddingStart();
        int paddingTop = getPaddingTop();
        int childCount = getChildCount();
        int rowHeight = 0;
        int x = 0;
        int y = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // Gone children take no space and do not affect row height.
            if (childAt.getVisibility() != View.GONE) {
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                // The height is raised before the wrap check, so a tall child that wraps also
                // lifts the row it leaves. With a width of 100, a 60x20 child followed by a 50x30
                // child places the second child at y 30, not 20.
                if (measuredHeight >= rowHeight) {
                    rowHeight = measuredHeight;
                }
                // Wrap to the next row when the child does not fit
                if (x + measuredWidth > availableWidth) {
                    x = 0;
                    y += rowHeight + 0;
                    rowHeight = measuredHeight;
                }
                int childLeft = paddingStart + x;
                int childTop = paddingTop + y;
                childAt.layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight);
                x += measuredWidth + 0;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int availableWidth = size - (getPaddingEnd() + getPaddingStart());
        int childCount = getChildCount();
        int rowHeight = 0;
        int x = 0;
        int usedHeight = 0;
        for (int index = 0; index < childCount; index++) {
            // Unlike onLayout, gone children are measured and counted here too. For a width size
            // of 400, a wrap_content child is capped at 199 px, while an exact layout width
            // ignores the cap.
            View childAt = getChildAt(index);
            // Each child may take at most half of the available width
            childAt.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec((size / 2) - 0 - 1, View.MeasureSpec.AT_MOST), 0, childAt.getLayoutParams().width), ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, childAt.getLayoutParams().height));
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            if (measuredHeight >= rowHeight) {
                rowHeight = measuredHeight;
            }
            if (x + measuredWidth > availableWidth) {
                x = 0;
                usedHeight += rowHeight + 0;
                rowHeight = measuredHeight;
            }
            x += measuredWidth + 0;
        }
        // The height is padding plus the completed rows plus the last row. Rows of 30 and 20 with
        // 8 px padding at top and bottom give 66, and an empty group gives only the padding.
        setMeasuredDimension(size, getPaddingBottom() + getPaddingTop() + usedHeight + rowHeight);
    }

    public final void setOnTagSelectedListener(Function1<? super Fav, Unit> listener) {
        this.onTagSelectedListener = listener;
    }
}
