/*
 * Supplies the host activity's default ViewModelProvider.Factory when called; requireActivity
 * throws IllegalStateException if the fragment is not attached at that moment.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WelcomePagerFragment$ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public WelcomePagerFragment$ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
