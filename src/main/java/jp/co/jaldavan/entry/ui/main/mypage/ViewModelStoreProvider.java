/*
 * Returns the hosting activity's ViewModelStore, so a view model requested through it is the
 * activity's shared instance; requireActivity throws when detached.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
