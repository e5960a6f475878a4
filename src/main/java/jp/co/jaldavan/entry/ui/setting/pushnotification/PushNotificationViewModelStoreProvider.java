package jp.co.jaldavan.entry.ui.setting.pushnotification;

import b0.s.b.a;
import b0.s.c.j;
import b0.s.c.k;

import w.p.v0;
import w.p.w0;

public final class PushNotificationViewModelStoreProvider extends k implements a {
    public final a ownerProducer;

    public PushNotificationViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object d() {
        // The owner is fetched each time d() runs, not once at construction. It must be a w0, or
        // the cast fails.
        v0 viewModelStore = ((w0) this.ownerProducer.d()).getViewModelStore();
        j.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
