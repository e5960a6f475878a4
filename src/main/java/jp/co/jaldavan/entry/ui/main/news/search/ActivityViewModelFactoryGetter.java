/*
 * Supplies the host activity's default ViewModel factory, which the activity-scoped ViewModel lazy
 * uses on its first access.
 */
package jp.co.jaldavan.entry.ui.main.news.search;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so the lazy
        // must not resolve before attachment.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
