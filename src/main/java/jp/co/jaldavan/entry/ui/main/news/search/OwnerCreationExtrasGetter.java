/*
 * Resolves the creation extras for the fragment-scoped ViewModel from the shared lazy owner. It
 * uses the owner's default extras when the owner implements HasDefaultViewModelProviderFactory,
 * and CreationExtras.Empty otherwise.
 */
package jp.co.jaldavan.entry.ui.main.news.search;


import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class OwnerCreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerCreationExtrasGetter(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy here may be the call that resolves the owner; the store and factory
        // getters then reuse the same instance.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaults = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultViewModelCreationExtras = hasDefaults != null ? hasDefaults.getDefaultViewModelCreationExtras() : null;
        // Falls back to Empty both when the owner lacks default support and when it returns null,
        // so the result is never null.
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
