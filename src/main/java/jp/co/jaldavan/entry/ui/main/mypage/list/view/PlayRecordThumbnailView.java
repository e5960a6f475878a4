/*
 * Arranges ConstraintLayout children in two centered rows and draws the whole group turned 15
 * degrees counterclockwise about the canvas center. Per-row count, gap and cell size are read from
 * resources once in the constructor. onMeasure limits each child by the cell size, and onLayout
 * places the first halfChildCount children in the top row and the rest below. dispatchDraw only
 * turns the canvas, so layout bounds stay unrotated.
 */
package jp.co.jaldavan.entry.ui.main.mypage.list.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.jaldavan.entry.R;

public final class PlayRecordThumbnailView extends ViewGroup {
    public final int halfChildCount;
    public final int childIntervalMargin;
    public final int childSize;
    public final int contentWidth;
    public final int contentHeight;

    public PlayRecordThumbnailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Integer division: a maximum count of 8 gives 4 per row, and an odd 7 gives 3.
        this.halfChildCount = context.getResources().getInteger(R.integer.play_record_thumbnail_child_max_count) / 2;
        this.childIntervalMargin = context.getResources().getDimensionPixelSize(R.dimen.play_record_thumbnail_child_interval_margin);
        this.childSize = context.getResources().getDimensionPixelSize(R.dimen.play_record_thumbnail_child_size);

        // Children are laid out in two rows of halfChildCount each
        this.contentWidth = (halfChildCount * childSize) + ((halfChildCount - 1) * childIntervalMargin);
        // With half 4, childSize 40 and margin 8, width is 4*40 + 3*8 = 184 and height is 2*40 + 8
        // = 88; onLayout centers by these sizes.
        this.contentHeight = (2 * childSize) + childIntervalMargin;

        setWillNotDraw(false);
    }

    // Draws the children tilted around the center of the canvas
    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        // Restoring to saveCount in finally keeps the rotation from affecting later drawing on the
        // same canvas, even if a child throws.
        int saveCount = canvas.save();
        try {
            // Translate, rotate, then translate back turns the canvas about its center rather than
            // its top-left corner.
            canvas.translate(((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
            canvas.rotate(-15.0f);
            canvas.translate((-canvas.getWidth()) / 2.0f, (-canvas.getHeight()) / 2.0f);
            super.dispatchDraw(canvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int paddingTop = getPaddingTop();
        int contentWidth = this.contentWidth;
        // Both offsets center the grid in the given box and go negative when the box is smaller;
        // paddingTop is added to each top, while left padding is not used.
        int childLeft = (width - contentWidth) / 2;
        int rowTop = ((bottom - top) - this.contentHeight) / 2;
        int childCount = getChildCount();
        int rowHeight = 0;
        int measuredHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // GONE and non-ConstraintLayout children are skipped but still counted by index, so
            // the row break depends on child position, not on how many were placed.
            if (childAt.getVisibility() != View.GONE && (childAt instanceof ConstraintLayout)) {
                ConstraintLayout constraintLayout = (ConstraintLayout) childAt;
                int measuredWidth = constraintLayout.getMeasuredWidth();
                measuredHeight = constraintLayout.getMeasuredHeight();
                // rowHeight already includes this child's height when the row break below reads
                // it.
                if (measuredHeight >= rowHeight) {
                    rowHeight = measuredHeight;
                }
                // The second half of the children starts a new row
                if (index == this.halfChildCount) {
                    childLeft = (width - contentWidth) / 2;
                    rowTop += rowHeight + this.childIntervalMargin;
                    rowHeight = measuredHeight;
                }
                childAt.layout(childLeft, paddingTop + rowTop, childLeft + measuredWidth, rowTop + paddingTop + measuredHeight);
                childLeft += measuredWidth + this.childIntervalMargin;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            if (childAt instanceof ConstraintLayout) {
                // The AT_MOST mode flag: each child is capped at childSize
                // in both directions.
                int childWidthSpec = View.MeasureSpec.makeMeasureSpec(this.childSize, View.MeasureSpec.AT_MOST);
                int childHeightSpec = View.MeasureSpec.makeMeasureSpec(this.childSize, View.MeasureSpec.AT_MOST);
                ConstraintLayout constraintLayout = (ConstraintLayout) childAt;
                // Against an AT_MOST childSize spec, getChildMeasureSpec gives AT_MOST childSize
                // for match_parent and wrap_content, but a fixed layout size is used exactly, e.g.
                // 60 px even with childSize 40.
                childAt.measure(
                        ViewGroup.getChildMeasureSpec(childWidthSpec, 0, constraintLayout.getLayoutParams().width),
                        ViewGroup.getChildMeasureSpec(childHeightSpec, 0, constraintLayout.getLayoutParams().height)
                );
            }
        }
        // The group takes the spec sizes whatever their mode, replacing what super.onMeasure set,
        // so wrap_content gets the full available size.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }
}
