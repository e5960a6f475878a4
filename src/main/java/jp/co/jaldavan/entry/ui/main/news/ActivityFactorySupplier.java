package jp.co.jaldavan.entry.ui.main.news;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.s.b.a;
import b0.s.c.j;
import b0.s.c.k;

/**
 * Supplies the activity's default view model factory, which pairs with the activity store for
 * shared view models.
 */
public final class ActivityFactorySupplier extends k implements a {
    public final Fragment fragment;

    public ActivityFactorySupplier(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override // b0.s.b.a
    public Object d() {
        // Throws if the fragment is not attached to an activity at the time the view model is
        // first read.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        j.d(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
