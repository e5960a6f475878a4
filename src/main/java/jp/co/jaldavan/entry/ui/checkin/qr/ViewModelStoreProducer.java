/*
 * Supplies a ViewModelStore when invoked, chosen by type: 1 asks an owner producer for its store,
 * and 0 uses the store of the fragment's activity.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a {@link ViewModelStore}
 */
public final
class ViewModelStoreProducer extends Lambda implements Function0 {
    public final int type;
    public final
    Object owner;
    public ViewModelStoreProducer(final int type, final Object owner) {
        super(0);
        this.type = type;
        this.owner = owner;
    }
    @Override
    public final
    Object invoke() {
        switch (type) {
            case 1:
            {
                // Here owner must be a Function0 that returns a ViewModelStoreOwner; it is invoked
                // on every call, so the store follows whichever owner it returns.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner)((Function0)owner).invoke()).getViewModelStore();
                Intrinsics.d(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 0:
            {
                // Here owner must be a Fragment attached to an activity; using the activity's
                // store lets the fragments of that activity share the same view model instances.
                ComponentActivity activity = ((Fragment)owner).requireActivity();
                Intrinsics.d(activity, "requireActivity()");
                ViewModelStore viewModelStore = activity.getViewModelStore();
                Intrinsics.d(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            default:
                // Any other type throws a NullPointerException.
                throw null;
        }
    }
}
