/*
 * Per-child step of HomeStoreTabProductListItemView.onMeasure, applied to each visible child
 * before its height is read.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MeasureChildren extends Lambda implements Function1 {
    public final int itemWidth;

    public MeasureChildren(int itemWidth) {
        super(1);
        this.itemWidth = itemWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        // The width is forced exactly, while UNSPECIFIED with size 0 places no limit on height, so
        // the child reports whatever height it wants.
        view.measure(View.MeasureSpec.makeMeasureSpec(this.itemWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return Unit.INSTANCE;
    }
}
