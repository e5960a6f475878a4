/*
 * Predicate used in onMeasure that keeps VISIBLE and INVISIBLE views and drops GONE ones, so
 * invisible children still reserve height.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibleFilter extends Lambda implements Function1 {
    public static final VisibleFilter INSTANCE = new VisibleFilter();

    public VisibleFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        return Boolean.valueOf(view.getVisibility() != View.GONE);
    }
}
