/*
 * Picks the ViewModel factory for an owner reached through an OwnerLazy: the owner's own default
 * factory when it has one, otherwise the default factory of the fragment passed in.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;

import flows.StateFlowsKt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import internal.Intrinsics;
import internal.Lambda;

import lang.OwnerLazy;

public final class FavViewModelFactoryProvider extends Lambda implements Function0 {
    /**
     * Fallback source of the factory when the owner offers none.
     */
    public final Fragment $this_createViewModelLazy;
    public final OwnerLazy $ownerProducer$inlined;

    public FavViewModelFactoryProvider(Fragment fragment, OwnerLazy ownerLazy) {
        super(0);
        this.$this_createViewModelLazy = fragment;
        this.$ownerProducer$inlined = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = StateFlowsKt.findOwner(this.$ownerProducer$inlined);
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        Object obj = owner;
        // Owners that do not implement HasDefaultViewModelProviderFactory are mapped to null, so
        // the fallback below is taken.
        if (!hasDefaults) {
            obj = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultFactory = (HasDefaultViewModelProviderFactory) obj;
        ViewModelProvider.Factory factory = hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            // For example, an owner that is only a ViewModelStoreOwner yields null above, and the
            // fragment's factory is used instead.
            factory = this.$this_createViewModelLazy.getDefaultViewModelProviderFactory();
        }
        // Throws NullPointerException if even the fragment returned null; the message quotes the
        // expression the value came from.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
