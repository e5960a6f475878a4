/*
 * When invoked, returns the host activity's default ViewModelProvider factory, so
 * MainActivityViewModel is created with the same factory the activity would use.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so this may
        // only be invoked after attachment.
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
