package jp.co.jaldavan.entry.ui.main.news.favlist;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.s.b.a;
import b0.s.c.j;
import b0.s.c.k;

/**
 * Supplies the activity's default factory for activity-scoped view models.
 */
public final class FragmentFactorySupplier extends k implements a {
    public final Fragment $this_activityViewModels;

    public FragmentFactorySupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override // b0.s.b.a
    public Object d() {
        // Throws if the fragment is detached when the view model is first read.
        ComponentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        j.d(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
