/*
 * Returns the ViewModelStore of the fragment's host activity when invoked, so view models kept
 * there outlive the fragment and are shared with the activity.
 */
package jp.co.jaldavan.entry.ui.main.news;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreSupplier(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
