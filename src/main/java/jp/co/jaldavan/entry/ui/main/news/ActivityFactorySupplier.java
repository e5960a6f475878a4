/*
 * Returns, on each call, the default ViewModel provider factory of the activity hosting the given
 * fragment, so view models built with it come from the activity's factory.
 */
package jp.co.jaldavan.entry.ui.main.news;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityFactorySupplier(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Object invoke() {
        // requireActivity throws when the fragment is not attached, so this must only be invoked
        // after attachment.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
