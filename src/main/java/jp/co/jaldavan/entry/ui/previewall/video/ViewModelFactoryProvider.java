/*
 * Zero-argument function that, on each invoke, asks ActivityViewModelHelper for a default
 * ViewModel provider factory for the held fragment, passing a descriptive text, and returns it as
 * an untyped Object.
 */
package jp.co.jaldavan.entry.ui.previewall.video;

import androidx.fragment.app.Fragment;

import lifecyclehelpers.ActivityViewModelHelper;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ActivityViewModelHelper.defaultViewModelProviderFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
