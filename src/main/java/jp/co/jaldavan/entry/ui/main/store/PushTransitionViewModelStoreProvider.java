/*
 * A function object over a fragment: invoke passes the fragment and a fixed label string to d.i
 * and returns whatever that call yields.
 */
package jp.co.jaldavan.entry.ui.main.store;

import androidx.activity.result.d;
import androidx.fragment.app.Fragment;

import fp.a_2;

import gp.l_2;

public final class PushTransitionViewModelStoreProvider extends l_2 implements a_2 {
    public final Fragment fragment;

    public PushTransitionViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return d.i(this.fragment, "requireActivity().viewModelStore");
    }
}
