package jp.co.jaldavan.entry.ui.loginsequence.pager;

import helpers.StateFlowsKt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import stdlib.Lazy;

import functions.Function0;

import internal.Lambda;

import extras.CreationExtras;

/**
 * Never returns null. If the owner provides no default extras, or provides null, it falls back to
 * CreationExtras.Empty.
 */
public final class WelcomePagerFragment$OwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public WelcomePagerFragment$OwnerCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras;
        ViewModelStoreOwner owner = StateFlowsKt.getOwner(this.owner);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
