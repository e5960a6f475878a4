package jp.co.jaldavan.entry.ui.main.store;

import androidx.fragment.app.Fragment;

import d1.g_2;

import fp.a_2;

import gp.l_2;

/**
 * Supplies the activity's default factory, used to build activity-scoped view models.
 */
public final class ActivityViewModelFactoryProvider extends l_2 implements a_2 {
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return g_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
