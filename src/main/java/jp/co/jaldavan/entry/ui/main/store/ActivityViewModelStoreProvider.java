package jp.co.jaldavan.entry.ui.main.store;

import androidx.activity.result.d;
import androidx.fragment.app.Fragment;

import fp.a_2;

import gp.l_2;

/**
 * Supplies the host activity's ViewModelStore, so view models created through it are shared across
 * the activity.
 */
public final class ActivityViewModelStoreProvider extends l_2 implements a_2 {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return d.i(this.fragment, "requireActivity().viewModelStore");
    }
}
