/*
 * Chooses the ViewModel factory for the fragment-scoped view model. It prefers the lazily resolved
 * owner's default factory when that owner implements HasDefaultViewModelProviderFactory, and
 * otherwise uses the fragment's own default factory. Because it reads the same lazy as the store
 * and extras providers, all three agree on the owner.
 */
package jp.co.jaldavan.entry.ui.main.mypage;


import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerViewModelFactory extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;
    public final Lazy owner;

    public OwnerViewModelFactory(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        ViewModelProvider.Factory factory = defaultViewModelProviderFactory;
        // Fallback, for example when the owner is only a ViewModelStoreOwner or its default
        // factory is null: the fragment's default factory is used instead.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Asserts the chosen factory is non-null before returning it; the label string is only the
        // message used if the check fails.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
