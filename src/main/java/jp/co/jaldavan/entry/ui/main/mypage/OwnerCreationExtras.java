package jp.co.jaldavan.entry.ui.main.mypage;

import a6.w_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import gp.l_2;

import so.f_2;

/**
 * Takes creation extras from the owner when the owner offers default factory support.
 */
public final class OwnerCreationExtras extends l_2 implements fp.a_2 {

    public final f_2 owner;

    public OwnerCreationExtras(f_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = w_2.f(this.owner);
        a4.a_2 extras = null;
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // If the owner has no defaults, or returns null, the shared empty-extras fallback is used,
        // so this never returns null.
        return extras == null ? a4.a_2.a_3.b : extras;
    }
}
