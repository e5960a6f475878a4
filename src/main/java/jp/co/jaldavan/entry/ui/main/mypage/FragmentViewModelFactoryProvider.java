/*
 * Zero-argument function that gives ViewModelLazy the default factory of the fragment's host
 * activity, so view models created through it come from that activity factory.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * {@link PushTransitionViewModel} 生成用、 {@link ViewModelProvider}生成ProvideMethod。
 */
public final class FragmentViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // This runs only when invoked, which is when the lazy view model is first read;
        // requireActivity throws IllegalStateException if the fragment is not attached at that
        // point.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
