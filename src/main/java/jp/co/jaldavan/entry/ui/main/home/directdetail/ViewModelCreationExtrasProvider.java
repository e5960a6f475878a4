package jp.co.jaldavan.entry.ui.main.home.directdetail;

import extras.CreationExtras;

import flows.StateFlowsKt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import internal.Lambda;

import lang.OwnerLazy;

/**
 * Creation extras for the direct-detail view model; an owner without defaults, or with null
 * extras, gets the empty extras instead.
 */
public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
    public final OwnerLazy $ownerProducer$inlined;

    public ViewModelCreationExtrasProvider(OwnerLazy ownerLazy) {
        super(0);
        this.$ownerProducer$inlined = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = StateFlowsKt.findOwner(this.$ownerProducer$inlined);
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        Object obj = owner;
        if (!hasDefaults) {
            obj = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultFactory = (HasDefaultViewModelProviderFactory) obj;
        CreationExtras extras = hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelCreationExtras() : null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
