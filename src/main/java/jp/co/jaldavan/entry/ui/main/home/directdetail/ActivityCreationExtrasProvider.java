/*
 * Supplies the hosting activity's default ViewModel creation extras, so a ViewModel that a
 * fragment requests lazily is built with activity-level extras.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when this runs.
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
