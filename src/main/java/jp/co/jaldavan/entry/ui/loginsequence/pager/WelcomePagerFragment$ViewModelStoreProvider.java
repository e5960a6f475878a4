/*
 * Supplies the host activity's ViewModelStore, so a view model created through it is shared with
 * the activity and outlives this fragment.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WelcomePagerFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public WelcomePagerFragment$ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
