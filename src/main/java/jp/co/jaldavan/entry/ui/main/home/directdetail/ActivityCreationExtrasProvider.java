package jp.co.jaldavan.entry.ui.main.home.directdetail;

import androidx.fragment.app.Fragment;

import com.salesforce.marketingcloud.events.i_2;

import functions.Function0;

import internal.Lambda;

/**
 * Supplies the activity's default creation extras for view models scoped to the activity.
 */
public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return i_2.c(this.$this_activityViewModels, "requireActivity().defaultViewModelCreationExtras");
    }
}
