package jp.co.jaldavan.entry.ui.setting.opinion;

import b0.s.b.a;
import b0.s.c.j;
import b0.s.c.k;

import w.p.v0;
import w.p.w0;

/**
 * Resolves the view-model store from whatever owner the producer returns, at the time of the
 * lookup.
 */
public final class OwnerViewModelStoreProvider extends k implements a {
    public final a ownerProducer;

    public OwnerViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object d() {
        // The produced owner must implement the store-owner interface, or this cast fails.
        v0 viewModelStore = ((w0) this.ownerProducer.d()).getViewModelStore();
        j.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
