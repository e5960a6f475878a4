package jp.co.jaldavan.entry.ui.main.store;

import androidx.fragment.app.Fragment;

import com.salesforce.marketingcloud.events.i_2;

import fp.a_2;

import gp.l_2;

/**
 * Supplies the activity's default creation extras for activity-scoped view models.
 */
public final class ActivityCreationExtrasProvider extends l_2 implements a_2 {
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return i_2.c(this.fragment, "requireActivity().defaultViewModelCreationExtras");
    }
}
