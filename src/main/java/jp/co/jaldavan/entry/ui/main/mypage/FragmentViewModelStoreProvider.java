/*
 * Zero-argument function that gives ViewModelLazy the host activity's ViewModelStore, which scopes
 * the resulting view model to the activity rather than to the fragment.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * {@link PushTransitionViewModel} 生成用、 {@link ViewModelStore}生成ProvideMethod。
 */
public final class FragmentViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // Evaluated lazily; requireActivity throws IllegalStateException when the fragment is
        // detached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
