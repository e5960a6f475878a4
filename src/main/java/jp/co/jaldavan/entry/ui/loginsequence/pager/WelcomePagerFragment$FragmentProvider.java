/*
 * Returns the fragment it was built with, unchanged, so that fragment can serve lazily as the
 * ViewModelStoreOwner for its own view model.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WelcomePagerFragment$FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public WelcomePagerFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
