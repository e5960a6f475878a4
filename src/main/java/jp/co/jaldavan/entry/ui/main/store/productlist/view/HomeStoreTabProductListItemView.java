/*
 * Custom ViewGroup that sizes itself as one column of a horizontal product row. Its width is a
 * share of the screen width computed from dimension and integer resources. Each visible child is
 * measured at that width, and the group's height is that of the tallest visible child. Every child
 * is laid out at the top-left corner at its measured size, so children overlap.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import jp.co.jaldavan.entry.R;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class HomeStoreTabProductListItemView extends ViewGroup {
    /**
     * All four sizes are read once at construction; screenWidth comes from the display metrics,
     * not from the parent's measure spec.
     */
    public final int edgeMargin;
    public final int intervalMargin;
    public final int screenWidth;
    public final int itemCount;

    public HomeStoreTabProductListItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.edgeMargin = context.getResources().getDimensionPixelSize(R.dimen.home_store_tab_product_list_edge_margin);
        this.intervalMargin = context.getResources().getDimensionPixelSize(R.dimen.home_store_tab_product_list_interval_margin);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.itemCount = context.getResources().getInteger(R.integer.store_tab_horizontal_item_count);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }

    /**
     * For example, screenWidth 1080, edge 48, interval 24 and 3 items give (1080 - 96 - 48) / 3 =
     * 312. Integer division drops any remainder, itemCount must not be 0, and the measure specs
     * passed in are not used.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each item gets an equal share of the screen width left after the edge margins and the gaps between items.
        int itemWidth = ((this.screenWidth - (this.edgeMargin * 2)) - ((this.itemCount - 1) * this.intervalMargin)) / this.itemCount;
        // The sequence is lazy, so each child is measured only when maxOrNull pulls it. Gone
        // children are neither measured nor counted, and when none are visible the height falls
        // back to 0.
        Integer maxHeight = (Integer) SequencesKt.maxOrNull((Sequence<Integer>) SequencesKt.map(SequencesKt.onEach(SequencesKt.filter(ViewGroupKt.getChildren(this), VisibleFilter.INSTANCE), new MeasureChildren(itemWidth)), MeasuredHeightSelector.INSTANCE));
        setMeasuredDimension(itemWidth, maxHeight != null ? maxHeight.intValue() : 0);
    }
}
