/*
 * Supplies the ViewModelStore of the lazily resolved owner, which decides where the
 * fragment-scoped ViewModel is kept.
 */
package jp.co.jaldavan.entry.ui.main.news.search;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerViewModelStoreGetter(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Forces the shared lazy; the cast throws ClassCastException if the resolved value is not
        // a ViewModelStoreOwner.
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
