package jp.co.jaldavan.entry.ui.setting.vibration;

import androidx.fragment.app.Fragment;

import b0.s.b.a;
import b0.s.c.k;

/**
 * Supplies this fragment as the owner whose view model store holds the view model.
 */
public final class VibrationFragmentProvider extends k implements a {
    public final Fragment fragment;

    public VibrationFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object d() {
        return this.fragment;
    }
}
