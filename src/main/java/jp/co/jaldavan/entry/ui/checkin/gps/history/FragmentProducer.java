package jp.co.jaldavan.entry.ui.checkin.gps.history;

import androidx.fragment.app.Fragment;

import b0.s.b.a;
import b0.s.c.k;

public final class FragmentProducer extends k implements a {
    public final Fragment fragment;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object d() {
        // The fragment itself is returned as the owner of the view model store.
        return this.fragment;
    }
}
