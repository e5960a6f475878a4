/*
 * Returns the fragment it was built with; used as the owner producer so the favourites list view
 * model is stored in, and scoped to, that fragment.
 */
package jp.co.jaldavan.entry.ui.main.news.favlist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override // b0.s.b.a
    public Fragment invoke() {
        return this.$this_viewModels;
    }
}
