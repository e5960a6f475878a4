package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.fragment.app.Fragment;

import com.salesforce.marketingcloud.events.i_2;

import gp.l_2;

/**
 * Supplies the host activity's default creation extras for activity-scoped ViewModels. Calling
 * this needs an attached activity.
 */
public final class CreationExtrasProvider extends l_2 implements fp.a_2 {

    public final Fragment fragment;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return i_2.c(this.fragment, "requireActivity().defaultViewModelCreationExtras");
    }
}
