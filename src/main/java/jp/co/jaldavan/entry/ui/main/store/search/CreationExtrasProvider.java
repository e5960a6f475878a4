/*
 * Supplies the view-model creation extras for a store owner held in a lazy.
 */
package jp.co.jaldavan.entry.ui.main.store.search;

import a4.CreationExtras;

import a6.StateFlowsKt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import fp.Function0;

import gp.Lambda;

import so.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public CreationExtrasProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        // If the owner implements HasDefaultViewModelProviderFactory and returns extras, those are
        // used. Any other owner, or a null result, falls back to CreationExtras.Empty.
        ViewModelStoreOwner storeOwner = StateFlowsKt.ownerOf(this.owner);
        CreationExtras extras = null;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
