/*
 * Maps a view to its boxed measured height. The value only means something after measure, which
 * onMeasure ensures by running MeasureChildren on each view first.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeasuredHeightSelector extends Lambda implements Function1 {
    public static final MeasuredHeightSelector INSTANCE = new MeasuredHeightSelector();

    public MeasuredHeightSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        return Integer.valueOf(view.getMeasuredHeight());
    }
}
