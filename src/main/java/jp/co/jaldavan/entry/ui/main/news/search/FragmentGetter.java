/*
 * Zero-argument function that returns the fragment it was built with; it starts the lazy owner
 * chain that scopes a ViewModel to that fragment.
 */
package jp.co.jaldavan.entry.ui.main.news.search;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
