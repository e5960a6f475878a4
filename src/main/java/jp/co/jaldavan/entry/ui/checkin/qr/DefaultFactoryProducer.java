/*
 * Supplies the activity's default ViewModel factory for a fragment when invoked.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final
class DefaultFactoryProducer extends Lambda implements Function0 {
    public DefaultFactoryProducer(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public
        Object invoke() {
            {
                // requireActivity throws an IllegalStateException if the fragment is not attached,
                // so this must run only while it is attached; the factory is read again on each
                // call.
                ComponentActivity activity = fragment.requireActivity();
                Intrinsics.d(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
            }
        }
    public final Fragment fragment;
}
