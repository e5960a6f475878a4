/*
 * Returns the host activity's ViewModelStore, so view models resolved through it are shared with
 * the activity and with other fragments using that store.
 */
package jp.co.jaldavan.entry.ui.main.store;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Fails with IllegalStateException if the fragment is not attached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
