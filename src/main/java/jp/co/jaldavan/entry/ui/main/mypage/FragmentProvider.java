package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.fragment.app.Fragment;

import gp.l_2;

/**
 * Returns the fragment itself, which then serves as the ViewModelStoreOwner for the
 * fragment-scoped ViewModel.
 */
public final class FragmentProvider extends l_2 implements fp.a_2 {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
