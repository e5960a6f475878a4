package jp.co.jaldavan.entry.ui.main.store;

import a6.w_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import fp.a_2;

import gp.k_2;
import gp.l_2;

import so.f_2;

public final class OwnerViewModelFactoryProvider extends l_2 implements a_2 {
    public final Fragment fragment;
    public final f_2 ownerLazy;

    public OwnerViewModelFactoryProvider(Fragment fragment, f_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    /**
     * Prefers the owner's default factory. If the owner does not implement
     * HasDefaultViewModelProviderFactory, or its factory is null, the fragment's own default
     * factory is used instead.
     */
    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner owner = w_2.f(this.ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        k_2.e(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
