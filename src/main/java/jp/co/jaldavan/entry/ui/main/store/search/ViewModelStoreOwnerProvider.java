/*
 * Resolves a ViewModelStoreOwner by calling the wrapped provider and casting the result; a result
 * that is not an owner fails with ClassCastException.
 */
package jp.co.jaldavan.entry.ui.main.store.search;

import androidx.lifecycle.ViewModelStoreOwner;

import fp.Function0;

import gp.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public ViewModelStoreOwnerProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
