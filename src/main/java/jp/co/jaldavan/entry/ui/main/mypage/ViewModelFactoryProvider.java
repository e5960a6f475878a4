package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.fragment.app.Fragment;

import d1.g_2;

import gp.l_2;

/**
 * Supplies the host activity's default ViewModel factory. Calling this needs an attached activity.
 */
public final class ViewModelFactoryProvider extends l_2 implements fp.a_2 {

    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return g_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
