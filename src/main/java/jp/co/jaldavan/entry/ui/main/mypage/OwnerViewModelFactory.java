package jp.co.jaldavan.entry.ui.main.mypage;

import a6.w_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import gp.k_2;
import gp.l_2;

import so.f_2;

/**
 * Picks the ViewModel factory for the fragment-scoped ViewModel.
 */
public final class OwnerViewModelFactory extends l_2 implements fp.a_2 {

    public final Fragment fragment;
    public final f_2 owner;

    public OwnerViewModelFactory(Fragment fragment, f_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The owner's own default factory is preferred.
        ViewModelStoreOwner storeOwner = w_2.f(this.owner);
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        ViewModelProvider.Factory factory = defaultViewModelProviderFactory;
        // When the owner offers no default factory, the fragment's factory is used instead. This
        // keeps the result non-null whenever the fragment's factory is non-null, which the next
        // check enforces.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        k_2.e(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
