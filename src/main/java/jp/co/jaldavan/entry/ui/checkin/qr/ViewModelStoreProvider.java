/*
 * Returns a ViewModelStore chosen by type, and that store decides how long a view model lives.
 * Type 0 treats target as a Fragment and returns its activity's store, so the view model is scoped
 * to the activity. Type 1 treats target as a Function0 that produces a ViewModelStoreOwner and
 * returns that owner's store; with FragmentOwnerProvider, that store belongs to the fragment.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int type;

    public final Object target;

    public final Object invoke() {
        if (type != 0) {
            if (type != 1) {
                throw null;
            }

            // The owner producer is called on every invoke, so the owner is looked up only when a
            // store is needed.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) target).invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }

        // requireActivity throws IllegalStateException if the fragment is not attached.
        ComponentActivity componentActivity = ((Fragment) target).requireActivity();
        Intrinsics.checkNotNullExpressionValue(componentActivity, "requireActivity()");
        ViewModelStore activityViewModelStore = componentActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(activityViewModelStore, "requireActivity().viewModelStore");
        return activityViewModelStore;
    }

    public ViewModelStoreProvider(int type, Object target) {
        super(0);
        this.type = type;
        this.target = target;
    }
}
