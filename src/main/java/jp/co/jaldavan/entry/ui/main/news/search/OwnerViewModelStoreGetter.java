package jp.co.jaldavan.entry.ui.main.news.search;

import delegates.StringUtils;

import jvminternal.Lambda;

import kotlincore.Lazy;

import functions.Function0;

/**
 * Reads the store from the lazily resolved owner, which is resolved on first use.
 */
public final class OwnerViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerViewModelStoreGetter(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return StringUtils.viewModelStoreOf(owner, "owner.viewModelStore");
    }
}
