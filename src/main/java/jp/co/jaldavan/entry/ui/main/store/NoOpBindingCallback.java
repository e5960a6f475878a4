/*
 * Shared, stateless binding callback that accepts a StoreItem and only returns Unit; any other
 * type throws ClassCastException, and null fails the not-null check.
 */
package jp.co.jaldavan.entry.ui.main.store;

import jp.co.jaldavan.entry.ui.databinding.StoreItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpBindingCallback extends Lambda implements Function1 {
    public static final NoOpBindingCallback INSTANCE;

    static {
        INSTANCE = new NoOpBindingCallback();
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((StoreItem) it, "it");
        return Unit.INSTANCE;
    }

    public NoOpBindingCallback() {
        super(1);
    }
}
