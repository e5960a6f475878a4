/*
 * Supplies a ViewModelStore for lazy view model creation, with the index chosen at construction
 * deciding where the store comes from, so one class serves both view models of the favourites list
 * fragment.
 */
package jp.co.jaldavan.entry.ui.main.news.favlist;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/* index 0 takes the activity's store, index 1 the store of the owner the producer returns. */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final int index;
    /**
     * Holds a Fragment for index 0 and a producer returning a ViewModelStoreOwner for index 1; any
     * other type fails with a ClassCastException on invoke.
     */
    public final Object owner;

    public ViewModelStoreSupplier(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }

    @Override // b0.s.b.a
    public final Object invoke() {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                // The producer is called again on every invoke, so the store always comes from
                // whatever owner it returns at that moment.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            throw null;
        }
        ComponentActivity requireActivity = ((Fragment) this.owner).requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelStore viewModelStore2 = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore2, "requireActivity().viewModelStore");
        return viewModelStore2;
    }
}
