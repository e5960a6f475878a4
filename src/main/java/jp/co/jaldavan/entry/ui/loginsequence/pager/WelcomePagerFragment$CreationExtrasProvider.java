/*
 * Supplies, on demand, the default ViewModel creation extras of the activity hosting the fragment;
 * WelcomePagerFragment passes it to createViewModelLazy for its activity-scoped view model.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WelcomePagerFragment$CreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public WelcomePagerFragment$CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
