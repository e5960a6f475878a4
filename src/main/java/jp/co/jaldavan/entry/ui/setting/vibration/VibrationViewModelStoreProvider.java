package jp.co.jaldavan.entry.ui.setting.vibration;

import b0.s.b.a;
import b0.s.c.j;
import b0.s.c.k;

import w.p.v0;
import w.p.w0;

public final class VibrationViewModelStoreProvider extends k implements a {
    public final a ownerProducer;

    public VibrationViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object d() {
        // The owner is fetched on each d() call. It must be a w0, or the cast fails.
        v0 viewModelStore = ((w0) this.ownerProducer.d()).getViewModelStore();
        j.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
