/*
 * Returns the host activity's ViewModelStore, so view models created with it are shared at
 * activity scope; requireActivity throws if the fragment is not attached.
 */
package jp.co.jaldavan.entry.ui.main.store;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
