/*
 * Returns the fragment it was built with; ViewModelStoreOwnerProvider calls it and casts the
 * result to ViewModelStoreOwner.
 */
package jp.co.jaldavan.entry.ui.main.store.search;

import androidx.fragment.app.Fragment;

import fp.Function0;

import gp.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
