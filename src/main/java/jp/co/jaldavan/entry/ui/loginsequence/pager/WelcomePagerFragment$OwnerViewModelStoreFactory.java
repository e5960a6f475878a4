/*
 * Returns the ViewModelStore of the owner held in a Lazy, resolving it on the first call;
 * WelcomePagerFragment uses this so its own view model lives in the fragment's store.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WelcomePagerFragment$OwnerViewModelStoreFactory extends Lambda implements Function0 {
    public final Lazy owner;

    public WelcomePagerFragment$OwnerViewModelStoreFactory(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
