/*
 * A function object over a fragment: invoke passes the fragment and a fixed label string to g_2.b
 * and returns its result as is.
 */
package jp.co.jaldavan.entry.ui.main.store;

import androidx.fragment.app.Fragment;

import d1.g_2;

import fp.a_2;

import gp.l_2;

public final class PushTransitionViewModelFactoryProvider extends l_2 implements a_2 {
    public final Fragment fragment;

    public PushTransitionViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return g_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
