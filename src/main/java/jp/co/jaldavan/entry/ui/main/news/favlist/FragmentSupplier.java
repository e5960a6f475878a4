package jp.co.jaldavan.entry.ui.main.news.favlist;

import androidx.fragment.app.Fragment;

import b0.s.b.a;
import b0.s.c.k;

/**
 * Returns the fragment itself as the store owner, so view models are scoped to this fragment.
 */
public final class FragmentSupplier extends k implements a<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override // b0.s.b.a
    public Fragment d() {
        return this.$this_viewModels;
    }
}
