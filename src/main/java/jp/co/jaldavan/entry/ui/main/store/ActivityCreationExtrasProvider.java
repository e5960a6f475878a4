/*
 * Returns the default view-model creation extras of the held fragment's host activity;
 * StoreFragment uses it to build activity-scoped view models.
 */
package jp.co.jaldavan.entry.ui.main.store;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
