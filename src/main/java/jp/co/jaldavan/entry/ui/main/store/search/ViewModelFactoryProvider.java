/*
 * Chooses the ViewModelProvider.Factory for a view model whose store owner is held in a lazy,
 * preferring the owner's own default factory.
 */
package jp.co.jaldavan.entry.ui.main.store.search;

import a6.StateFlowsKt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import fp.Function0;

import gp.Intrinsics;
import gp.Lambda;

import so.Lazy;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner storeOwner = StateFlowsKt.ownerOf(this.owner);
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        // Taken only when the owner implements HasDefaultViewModelProviderFactory and returns a
        // non-null factory.
        if (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        // Otherwise the fragment's default factory is used, and it is checked for null before
        // being returned.
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
