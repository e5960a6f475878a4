/*
 * View group that shows one button per Fav and flows the buttons into right-aligned rows. bindFavs
 * replaces all children with freshly inflated bindings that share one faved-list LiveData, and it
 * routes each button's clicks through FavClickHandler to favClickListener. onMeasure limits each
 * FavLayout child to about half the width and adds up the row heights. onLayout applies the same
 * row-breaking test to the measured widths and places each row from the right edge. Horizontal and
 * vertical gaps come from dimension resources read in the constructor.
 */
package jp.co.jaldavan.entry.ui.common.fav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import bindings.NewsFavViewBinding;

import kotlin.collections.CollectionsKt;

import jp.co.jaldavan.entry.R;

import kotlin.Unit;

import favorites.FavedItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.jaldavan.entry.ui.common.fav.model.Fav;

import labels.FavDisplay;

import kotlin.jvm.internal.Intrinsics;

public final class FavGroupLayout extends ViewGroup {
    public static final int STABILITY;
    public final int horizontalMargin;
    /**
     * Null until setFavClickListener is called; FavClickHandler reads it on every click.
     */
    public Function2<? super Fav, ? super Boolean, Unit> favClickListener;

    public final int verticalMargin;

    static {
        STABILITY = 0;
    }

    public FavGroupLayout(Context context, AttributeSet attributeSet, int defaults) {
        // Bit 2 of defaults drops the AttributeSet; the two-argument constructor passes 4, and 4 &
        // 2 is 0, so the attributes are kept.
        super(context, (defaults & 2) != 0 ? null : attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.news_fav_button_horizontal_margin);
        this.verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.news_fav_button_vertical_margin);
    }

    public final void bindFavs(List<? extends Fav> list, LiveData<List<FavedItem>> liveData, Function0<Boolean> isLoggedIn, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(list, "favList");
        Intrinsics.checkNotNullParameter(liveData, "favedList");
        Intrinsics.checkNotNullParameter(isLoggedIn, "isLoggedIn");
        // Old buttons are removed first, so a second call replaces the buttons instead of adding
        // to them; an empty list leaves the group empty.
        removeAllViews();
        for (Fav fav : list) {
            LayoutInflater from = LayoutInflater.from(getContext());
            int flags = NewsFavViewBinding.FLAGS;
            // Inflated with attach set to true, so each binding's root becomes a child of this
            // group as soon as it is created.
            NewsFavViewBinding favBinding = (NewsFavViewBinding) DataBindingUtil.inflate(from, R.layout.news_fav_view, this, true, null);
            // Without an explicit owner, reuse the one of the binding this layout belongs to.
            LifecycleOwner owner;
            if (lifecycleOwner == null) {
                ViewDataBinding parentBinding = DataBindingUtil.getBinding(this);
                owner = parentBinding != null ? parentBinding.getLifecycleOwner() : null;
            } else {
                owner = lifecycleOwner;
            }
            favBinding.setLifecycleOwner(owner);
            // bind gets the current snapshot of the faved list, which can be null before the
            // LiveData has a value; the LiveData itself is also handed to the binding on the next
            // line.
            favBinding.favLayout.bind(fav, liveData.getValue());
            favBinding.setFavedList(liveData);
            favBinding.setFavDisplay(FavDisplay.from(fav));
            // Each button gets its own handler holding its Fav, so the listener learns which item
            // was clicked.
            favBinding.favLayout.setOnItemClickListener(new FavClickHandler(isLoggedIn, this, fav));
            // Bindings are applied now rather than on a later frame, so the child has its content
            // before this group measures it.
            favBinding.executePendingBindings();
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The width inside the start and end padding; rows break against this value.
        int availableWidth = (right - left) - (getPaddingStart() + getPaddingEnd());
        int paddingTop = getPaddingTop();
        int paddingEnd = getPaddingEnd();
        ArrayList rows = new ArrayList();
        // Running width of the current row, including one horizontal margin after each child.
        int width = 0;
        List currentRow = new ArrayList();
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
            // Gone children and non-FavLayout views take no space.
            if (childAt.getVisibility() != View.GONE && (childAt instanceof FavLayout)) {
                FavLayout favLayout = (FavLayout) childAt;
                int measuredWidth = favLayout.getMeasuredWidth();
                int rowWidth = measuredWidth + width;
                // Example: availableWidth 960, margin 20, widths 400, 400 and 300. The first two
                // bring width to 840, and 300 + 840 = 1140 > 960, so the third child starts a
                // second row.
                if (rowWidth > availableWidth) {
                    rows.add(currentRow);
                    currentRow = new ArrayList();
                    width = 0;
                }
                currentRow.add(childAt);
                width += this.horizontalMargin + measuredWidth;
            }
        }
        // The open row is closed after all children have been seen.
        if (!currentRow.isEmpty()) {
            rows.add(currentRow);
        }
        // Each row is right-aligned: its children are placed from the last one leftwards.
        Iterator it = rows.iterator();
        int offsetTop = 0;
        while (it.hasNext()) {
            // The start position is the full width less the end padding.
            int childRight = (right - left) - paddingEnd;
            int thisRowHeight = 0;
            Iterator it2 = CollectionsKt.reversed((List) it.next()).iterator();
            while (it2.hasNext()) {
                View view = (View) it2.next();
                // Row height includes every child in the row, visible or not.
                thisRowHeight = Math.max(thisRowHeight, view.getMeasuredHeight());
                // Only visible children are placed; invisible ones stay in the row list but
                // get no new bounds.
                if (view.getVisibility() == View.VISIBLE) {
                    int measuredWidth2 = view.getMeasuredWidth();
                    int measuredHeight2 = view.getMeasuredHeight();
                    int childLeft = childRight - measuredWidth2;
                    // Each top is the top padding plus the height and gap of every earlier row; a
                    // child shorter than its row stays at the row's top.
                    view.layout(childLeft, paddingTop + offsetTop, childRight, measuredHeight2 + paddingTop + offsetTop);
                    childRight = childLeft - this.horizontalMargin;
                }
            }
            // The next row starts one vertical margin below the tallest child of this row.
            offsetTop += this.verticalMargin + thisRowHeight;
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measure runs first; setMeasuredDimension at the end replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int availableWidth = size - (getPaddingStart() + getPaddingEnd());
        int totalHeight = 0;
        int rowHeight = 0;
        int rowWidth = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
            if (childAt instanceof FavLayout) {
                // A child may take at most half of the width, less half a margin.
                int maxChildWidth = (size / 2) - (this.horizontalMargin / 2) - 1;
                // AT_MOST: children may be narrower but not wider than the
                // cap.
                int childWidthSpec = View.MeasureSpec.makeMeasureSpec(maxChildWidth, View.MeasureSpec.AT_MOST);
                FavLayout favLayout = (FavLayout) childAt;
                // Example: a width of 1000 and a margin of 20 give a cap of 500 - 10 - 1 = 489, so
                // two capped children and the gap between them fit the full width. The child's own
                // layout params still apply: an exact width in them replaces the cap.
                childAt.measure(ViewGroup.getChildMeasureSpec(childWidthSpec, 0, favLayout.getLayoutParams().width), ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, favLayout.getLayoutParams().height));
                int measuredWidth = favLayout.getMeasuredWidth();
                int measuredHeight = favLayout.getMeasuredHeight();
                if (measuredHeight >= rowHeight) {
                    rowHeight = measuredHeight;
                }
                // Mirrors the break test in onLayout; rowWidth also carries one margin per child.
                if (measuredWidth + rowWidth > availableWidth) {
                    // The closed row and one vertical gap are added to the total; the new row's
                    // height starts from the child that opened it.
                    totalHeight += rowHeight + this.verticalMargin;
                    rowWidth = 0;
                    rowHeight = measuredHeight;
                }
                rowWidth += measuredWidth + this.horizontalMargin;
            }
        }
        // The last, still open row is added here; with no FavLayout children the height is just
        // the vertical padding. The width is always the full size of the spec, whatever its mode.
        setMeasuredDimension(size, getPaddingBottom() + (totalHeight + rowHeight + getPaddingTop()));
    }

    public final void setFavClickListener(Function2<? super Fav, ? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.favClickListener = listener;
    }

    public FavGroupLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
