/*
 * Draws a horizontal row of page-indicator dots for a paged RecyclerView. attachToRecyclerView
 * adds one ImageView per page, with the default drawable and a size and side margins taken from
 * dimension resources. It then registers a single IndicatorScrollListener, built in the
 * constructor with this view, on the list. The page count and snap helper passed in are kept in
 * public fields next to selectedPage.
 */
package jp.co.jaldavan.entry.ui.common.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.PagerSnapHelper;

import jp.co.jaldavan.entry.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import listener.IndicatorScrollListener;

public final class CommonIndicatorView extends LinearLayout {
    public final int indicatorSize;
    public final int indicatorMargin;

    public int pageCount;
    public PagerSnapHelper adapter;
    /**
     * Starts at -1, outside the page range 0..pageCount-1.
     */
    public int selectedPage = -1;

    public final IndicatorScrollListener scrollListener;


    public CommonIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        indicatorSize = context.getResources().getDimensionPixelSize(R.dimen.store_pickup_indicator_size);
        indicatorMargin = context.getResources().getDimensionPixelSize(R.dimen.store_pickup_indicator_margin);

        scrollListener = new IndicatorScrollListener(this);
    }

    public final void attachToRecyclerView(RecyclerView recyclerView, int pageCount, PagerSnapHelper adapter) {
        // A count of zero or less changes nothing: no dots are added and no listener is
        // registered.
        if (pageCount < 1) {
            return;
        }

        this.adapter = adapter;
        this.pageCount = pageCount;
        // Existing children are kept, so each call appends pageCount more dots to the row.
        for (int index = 0; index < pageCount; index++) {
            ImageView imageView = new ImageView(getContext());
            Context imageContext = imageView.getContext();
            imageView.setImageDrawable(ContextCompat.getDrawable(imageContext, R.drawable.store_pickup_indicator_default));

            LinearLayout.LayoutParams params = generateDefaultLayoutParams();
            params.height = indicatorSize;
            params.width = indicatorSize;
            params.leftMargin = indicatorMargin;
            params.rightMargin = indicatorMargin;
            params.gravity = Gravity.CENTER_VERTICAL;

            addView(imageView, params);
        }

        IndicatorScrollListener scrollListener = this.scrollListener;

        // Removing before adding keeps this listener registered at most once on a given
        // RecyclerView across repeated calls.
        recyclerView.removeOnScrollListener(scrollListener);

        recyclerView.addOnScrollListener(scrollListener);
    }
}
