package jp.co.jaldavan.entry.ui.setting.opinion;

import androidx.fragment.app.Fragment;

import b0.s.b.a;
import b0.s.c.k;

/**
 * Returns the fragment itself to serve as the view-model store owner.
 */
public final class FragmentProvider extends k implements a {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object d() {
        return this.fragment;
    }
}
