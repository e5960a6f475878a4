package jp.co.jaldavan.entry.ui.checkin.gps.history;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.s.b.a;
import b0.s.c.j;
import b0.s.c.k;

public final class DefaultFactoryProducer extends k implements a {
    public final Fragment fragment;

    public DefaultFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object d() {
        // The activity's default factory is used to build view models from the activity store.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        j.d(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
