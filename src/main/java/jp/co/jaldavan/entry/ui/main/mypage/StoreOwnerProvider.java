/*
 * Wraps a FragmentProvider and casts its result to ViewModelStoreOwner, so the fragment itself
 * becomes the store owner used by the shared lazy.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function0 provider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
