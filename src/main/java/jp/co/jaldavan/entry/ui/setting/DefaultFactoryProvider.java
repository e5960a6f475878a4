/*
 * Zero-argument callback that returns the held activity's default view-model provider factory on
 * each call to d(); UseOfDataActivity passes it to its view-model holder.
 */
package jp.co.jaldavan.entry.ui.setting;

import androidx.activity.ComponentActivity;

import b0.s.b.a;
import b0.s.c.k;

public final class DefaultFactoryProvider extends k implements a {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object d() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
