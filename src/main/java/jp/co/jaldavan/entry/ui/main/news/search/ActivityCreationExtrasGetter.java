/*
 * Supplies the default ViewModel creation extras of the fragment's host activity whenever the
 * activity-scoped ViewModel lazy asks for them.
 */
package jp.co.jaldavan.entry.ui.main.news.search;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityCreationExtrasGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityCreationExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // runs only after attachment.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
