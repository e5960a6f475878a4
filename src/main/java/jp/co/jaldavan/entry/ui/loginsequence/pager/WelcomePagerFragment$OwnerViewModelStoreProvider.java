/*
 * Turns the fragment supplier into a ViewModelStoreOwner supplier; each invoke calls the wrapped
 * function again and casts its result to ViewModelStoreOwner.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WelcomePagerFragment$OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public WelcomePagerFragment$OwnerViewModelStoreProvider(WelcomePagerFragment$FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
