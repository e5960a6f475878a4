/*
 * Returns the ViewModelStore for the owner held in the lazy by delegating to
 * StringUtils.requireViewModelStore, which receives the text owner.viewModelStore as its second
 * argument.
 */
package jp.co.jaldavan.entry.ui.main.store.search;

import ah.StringUtils;

import fp.Function0;

import gp.Lambda;

import so.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return StringUtils.requireViewModelStore(this.owner, "owner.viewModelStore");
    }
}
