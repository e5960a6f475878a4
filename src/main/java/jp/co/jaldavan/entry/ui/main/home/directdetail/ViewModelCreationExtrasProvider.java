/*
 * Gives createViewModelLazy the creation extras of the owner held in a Lazy, or empty extras when
 * that owner cannot provide any.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;

import androidx.lifecycle.viewmodel.CreationExtras;


import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $ownerProducer$inlined;

    public ViewModelCreationExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.$ownerProducer$inlined = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // Reading the Lazy resolves the owner once; later calls reuse the cached value.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerProducer$inlined.getValue();
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        Object obj = owner;
        // An owner without HasDefaultViewModelProviderFactory is treated as null, so it takes the
        // empty path.
        if (!hasDefaults) {
            obj = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultFactory = (HasDefaultViewModelProviderFactory) obj;
        CreationExtras extras = hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelCreationExtras() : null;
        // With the fragment as owner, its default extras are returned; CreationExtras.Empty only
        // covers a null result, which keeps the return value non-null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
