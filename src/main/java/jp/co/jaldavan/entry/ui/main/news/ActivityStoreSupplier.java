package jp.co.jaldavan.entry.ui.main.news;

import androidx.fragment.app.Fragment;

import b0.s.b.a;
import b0.s.c.k;

/**
 * Supplies the activity's ViewModelStore, so view models created with it outlive this fragment and
 * are shared across the activity.
 */
public final class ActivityStoreSupplier extends k implements a {
    public final Fragment fragment;

    public ActivityStoreSupplier(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override // b0.s.b.a
    public Object d() {
        // Calls requireActivity, so it throws if invoked while the fragment is detached.
        return y.b.a.a.a.m(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
