package jp.co.jaldavan.entry.ui.main.store;

import a6.w_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import fp.a_2;

import gp.l_2;

import so.f_2;

public final class OwnerCreationExtrasProvider extends l_2 implements a_2 {
    public final f_2 ownerLazy;

    public OwnerCreationExtrasProvider(f_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    /**
     * Uses the owner's default extras when it provides a factory. If the owner has none, or
     * returns null, the empty default extras are used, so this never returns null.
     */
    @Override
    public final Object invoke() {
        a4.a_2 defaultViewModelCreationExtras = null;
        ViewModelStoreOwner owner = w_2.f(this.ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        return defaultViewModelCreationExtras == null ? a4.a_2.a_3.b : defaultViewModelCreationExtras;
    }
}
