/*
 * A blank view whose height is set in code: it measures to the full width its parent offers and to
 * spacerHeight pixels, which starts at zero.
 */
package jp.co.jaldavan.entry.ui.main.news.tab.all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NewsListItemAllTabSpacerView extends View {
    public int spacerHeight;

    public NewsListItemAllTabSpacerView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), this.spacerHeight);
    }

    /**
     * The cast truncates toward zero, so 12.7 becomes 12; a new measure and a redraw follow.
     */
    public final void setSpacerHeight(float height) {
        this.spacerHeight = (int) height;
        requestLayout();
        invalidate();
    }
}
