/*
 * Lazy initializer for the ViewModel owner. It calls the stored producer and casts the result to
 * ViewModelStoreOwner, so it fails with a ClassCastException if the produced object does not
 * implement that interface.
 */
package jp.co.jaldavan.entry.ui.common.fav;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public ViewModelStoreOwnerGetter(ParentFragmentFunction parentFragmentFunction) {
        super(0);
        this.$ownerProducer = parentFragmentFunction;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
