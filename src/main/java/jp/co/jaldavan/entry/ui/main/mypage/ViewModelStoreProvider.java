package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.activity.result.d;
import androidx.fragment.app.Fragment;

import gp.l_2;

/**
 * Supplies the host activity's ViewModelStore, so ViewModels are shared with the activity. Calling
 * this needs an attached activity.
 */
public final class ViewModelStoreProvider extends l_2 implements fp.a_2 {

    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return d.i(this.fragment, "requireActivity().viewModelStore");
    }
}
