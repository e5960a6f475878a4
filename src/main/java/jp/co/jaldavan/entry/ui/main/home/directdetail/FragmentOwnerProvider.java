/*
 * Returns the fragment it was built with, which acts as the ViewModelStoreOwner scoping
 * fragment-level ViewModels.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    /**
     * Returned unchanged on every call.
     */
    public final Fragment $this_viewModels;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
