package jp.co.jaldavan.entry.ui.main.home.directdetail;

import strings.StringUtils;

import functions.Function0;

import internal.Lambda;

import lang.OwnerLazy;

/**
 * Gives the store of the lazily resolved owner that holds the direct-detail view model.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final OwnerLazy $ownerProducer$inlined;

    public ViewModelStoreProvider(OwnerLazy ownerLazy) {
        super(0);
        this.$ownerProducer$inlined = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return StringUtils.requireViewModelStore(this.$ownerProducer$inlined, "owner.viewModelStore");
    }
}
