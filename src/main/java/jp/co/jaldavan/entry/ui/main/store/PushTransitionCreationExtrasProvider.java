/*
 * A function object over a fragment: invoke passes the fragment and a fixed label string to i_2.c
 * and returns that call's result unchanged.
 */
package jp.co.jaldavan.entry.ui.main.store;

import androidx.fragment.app.Fragment;

import com.salesforce.marketingcloud.events.i_2;

import fp.a_2;

import gp.l_2;

public final class PushTransitionCreationExtrasProvider extends l_2 implements a_2 {
    public final Fragment fragment;

    public PushTransitionCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return i_2.c(this.fragment, "requireActivity().defaultViewModelCreationExtras");
    }
}
