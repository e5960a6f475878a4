/*
 * Resolves a ViewModelStore on demand, choosing by id between the hosting activity's store and the
 * store of an owner produced by another Function0. The expected type of target depends on id, so
 * the two must be passed in matching pairs.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.history;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    // 0: store of the hosting activity, 1: store of the owner returned by the wrapped producer
    public final int id;
    public final Object target;

    public ViewModelStoreProducer(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        // target must be a Fragment, and requireActivity fails if it is not attached, so this
        // branch should run only once the lazy is first read.
        if (i == 0) {
            ComponentActivity requireActivity = ((Fragment) this.target).requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ViewModelStore viewModelStore = requireActivity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i == 1) {
            ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((Function0) this.target).invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore2, "ownerProducer().viewModelStore");
            return viewModelStore2;
        } else {
            // Any other id throws a NullPointerException from throw null.
            throw null;
        }
    }
}
