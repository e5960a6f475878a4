/*
 * Supplies a ViewModelStore for an owner reached through an OwnerLazy by delegating to
 * StringUtils.requireViewModelStore.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;

import strings.StringUtils;

import functions.Function0;

import internal.Lambda;

import lang.OwnerLazy;

public final class FavViewModelStoreProvider extends Lambda implements Function0 {
    /**
     * Held rather than resolved, so the owner is only looked up when invoke runs.
     */
    public final OwnerLazy $ownerProducer$inlined;

    public FavViewModelStoreProvider(OwnerLazy ownerLazy) {
        super(0);
        this.$ownerProducer$inlined = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return StringUtils.requireViewModelStore(this.$ownerProducer$inlined, "owner.viewModelStore");
    }
}
