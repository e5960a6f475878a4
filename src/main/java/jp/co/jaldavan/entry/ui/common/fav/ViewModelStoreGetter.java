package jp.co.jaldavan.entry.ui.common.fav;

import core.Lazy;

import functions.Function0;

import runtime.Lambda;

import util.StringUtils;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return StringUtils.viewModelStoreOf(this.$owner$delegate, "owner.viewModelStore");
    }
}
