/*
 * Supplies creation extras for a view model whose owner comes from a shared Lazy. It returns the
 * owner's default extras when the owner offers them, and CreationExtras.Empty otherwise.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class WelcomePagerFragment$OwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public WelcomePagerFragment$OwnerCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras;
        // Reading the Lazy resolves the owner on first use; later calls, here or in the sibling
        // store and factory providers, get the same owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        // Falls back to Empty when the owner lacks HasDefaultViewModelProviderFactory or returns
        // null extras, so the result is never null.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
