/*
 * Supplies a ViewModel factory as a no-argument function, so it can stand wherever a factory
 * producer lambda is expected.
 */
package jp.co.jaldavan.entry.ui.main.store.pickup.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory when it has one, else the fragment's.
 */
class DefaultViewModelFactoryProvider(
    val fragment: Fragment,
    val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is read only here, so it is resolved when a factory is asked for, not
        // when the provider is built.
        val owner = owner.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
