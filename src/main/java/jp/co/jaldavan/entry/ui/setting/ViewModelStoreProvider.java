/*
 * Zero-argument callback that returns the held activity's ViewModelStore on each call to d(),
 * after j.d checks that the store is non-null; UseOfDataActivity uses it as the store source for
 * its view model.
 */
package jp.co.jaldavan.entry.ui.setting;

import androidx.activity.ComponentActivity;

import b0.s.b.a;
import b0.s.c.j;
import b0.s.c.k;

import w.p.v0;

public final class ViewModelStoreProvider extends k implements a {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object d() {
        v0 viewModelStore = this.activity.getViewModelStore();
        j.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
