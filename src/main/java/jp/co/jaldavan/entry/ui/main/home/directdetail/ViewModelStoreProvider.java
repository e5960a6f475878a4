/*
 * Returns the ViewModelStore of the owner held in a Lazy; ViewModels created through
 * createViewModelLazy are kept in that store and cleared with it.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $ownerProducer$inlined;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.$ownerProducer$inlined = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The cast to ViewModelStoreOwner fails if the Lazy yields another type.
        return ((ViewModelStoreOwner) this.$ownerProducer$inlined.getValue()).getViewModelStore();
    }
}
