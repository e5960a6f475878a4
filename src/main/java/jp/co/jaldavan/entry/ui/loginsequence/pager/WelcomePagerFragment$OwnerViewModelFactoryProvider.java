/*
 * Picks the ViewModelProvider.Factory for a view model whose store comes from a lazily resolved
 * owner. It prefers that owner's default factory and falls back to the fragment's own.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WelcomePagerFragment$OwnerViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_createViewModelLazy;
    public final Lazy owner;

    public WelcomePagerFragment$OwnerViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_createViewModelLazy = fragment;
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Resolves the same Lazy that the store and extras providers share, so all three use one
        // owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        // The assignment sits inside the condition. The fragment's factory is used when the owner
        // lacks HasDefaultViewModelProviderFactory or returns a null factory. When the owner is
        // the fragment itself, both paths yield the same factory.
        if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.$this_createViewModelLazy.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
