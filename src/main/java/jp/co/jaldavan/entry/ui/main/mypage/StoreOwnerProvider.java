package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.lifecycle.ViewModelStoreOwner;

import gp.l_2;

/**
 * Casts the provided object to ViewModelStoreOwner. The cast throws if the provider returns
 * anything else.
 */
public final class StoreOwnerProvider extends l_2 implements fp.a_2 {

    public final fp.a_2 provider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
