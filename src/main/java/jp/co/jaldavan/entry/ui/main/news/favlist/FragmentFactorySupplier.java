/*
 * Returns, when invoked, the default ViewModel provider factory of the fragment's host activity;
 * the favourites list fragment uses it so its MainActivityViewModel is created by the activity's
 * factory.
 */
package jp.co.jaldavan.entry.ui.main.news.favlist;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public FragmentFactorySupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override // b0.s.b.a
    public Object invoke() {
        // Throws when the fragment is detached, so this may only be invoked after attachment.
        ComponentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
