package jp.co.jaldavan.entry.ui.main.store;

import androidx.fragment.app.Fragment;

import fp.a_2;

import gp.l_2;

/**
 * Returns the fragment itself, to be used as the ViewModelStoreOwner for fragment-scoped view
 * models.
 */
public final class FragmentProvider extends l_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
