/*
 * Gives createViewModelLazy the factory for a ViewModel: the owner's default factory when the
 * owner has one, otherwise the given fragment's default factory. The owner comes from a shared
 * Lazy, so the store, extras and factory providers all see the same object.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;


import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    /**
     * Fallback used when the owner supplies no factory.
     */
    public final Fragment $this_createViewModelLazy;
    public final Lazy $ownerProducer$inlined;

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.$this_createViewModelLazy = fragment;
        this.$ownerProducer$inlined = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerProducer$inlined.getValue();
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        Object obj = owner;
        if (!hasDefaults) {
            obj = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultFactory = (HasDefaultViewModelProviderFactory) obj;
        ViewModelProvider.Factory factory = hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelProviderFactory() : null;
        // In DirectDetailFragment the owner is the fragment itself, so both branches yield that
        // fragment's default factory.
        if (factory == null) {
            factory = this.$this_createViewModelLazy.getDefaultViewModelProviderFactory();
        }
        // Fails with NullPointerException if no factory was found; the message quotes the
        // expression that produced it.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
