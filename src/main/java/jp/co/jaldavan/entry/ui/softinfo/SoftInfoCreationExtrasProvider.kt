/*
 * Each call reads the owner from the lazy reference and returns its default creation extras. When
 * the owner does not implement HasDefaultViewModelProviderFactory, it returns empty extras.
 */
package jp.co.jaldavan.entry.ui.softinfo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SoftInfoCreationExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = ownerLazy.value.let {
        (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
    } ?: CreationExtras.Empty
}
