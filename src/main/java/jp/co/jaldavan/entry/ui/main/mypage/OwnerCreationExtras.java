/*
 * Supplies creation extras for the fragment-scoped view model from the owner held in the shared
 * lazy. If that owner implements HasDefaultViewModelProviderFactory, its default extras are used.
 * Otherwise, or if they are null, CreationExtras.Empty is returned, so the result is never null.
 * Reading the lazy here resolves the owner if it has not been resolved yet.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerCreationExtras extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Lazy owner;

    public OwnerCreationExtras(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The cast throws if the lazy produced something that is not a ViewModelStoreOwner.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
