/*
 * Runs the wrapped owner producer and returns its result as a ViewModelStoreOwner;
 * DirectDetailFragment wraps it in a lazy, so this runs once per delegate.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public StoreOwnerProvider(FragmentOwnerProvider fragmentOwnerProvider) {
        super(0);
        this.$ownerProducer = fragmentOwnerProvider;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the producer returns something that is not an
        // owner.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
