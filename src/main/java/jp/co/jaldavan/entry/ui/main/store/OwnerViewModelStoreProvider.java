package jp.co.jaldavan.entry.ui.main.store;

import ah.e_2;

import fp.a_2;

import gp.l_2;

import so.f_2;

/**
 * Reads the store from the lazily resolved owner, so the owner is created only on first use.
 */
public final class OwnerViewModelStoreProvider extends l_2 implements a_2 {
    public final f_2 ownerLazy;

    public OwnerViewModelStoreProvider(f_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return e_2.b(this.ownerLazy, "owner.viewModelStore");
    }
}
