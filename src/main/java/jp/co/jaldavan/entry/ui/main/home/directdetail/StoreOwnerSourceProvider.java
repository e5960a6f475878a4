/*
 * Calls its FragmentOwnerSourceProvider and casts the returned fragment to ViewModelStoreOwner,
 * giving callers the fragment as the owner of its ViewModelStore.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import internal.Lambda;

public final class StoreOwnerSourceProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public StoreOwnerSourceProvider(FragmentOwnerSourceProvider fragmentOwnerSourceProvider) {
        super(0);
        this.$ownerProducer = fragmentOwnerSourceProvider;
    }

    @Override
    public final Object invoke() {
        // The producer runs on every invoke; nothing is cached here.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
