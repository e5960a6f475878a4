package jp.co.jaldavan.entry.ui.main.store;

import androidx.lifecycle.ViewModelStoreOwner;

import fp.a_2;

import gp.l_2;

/**
 * Casts the produced object to ViewModelStoreOwner; this throws ClassCastException if the producer
 * returns something else.
 */
public final class ViewModelStoreOwnerProvider extends l_2 implements a_2 {
    public final a_2 ownerProducer;

    public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
