/*
 * Returns the ViewModelStore of the owner in the shared lazy, resolving it on first use, so the
 * view model is stored with that owner.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Lazy owner;

    public OwnerStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
