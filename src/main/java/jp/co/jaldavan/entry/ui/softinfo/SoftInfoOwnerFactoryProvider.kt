/*
 * Each call resolves the owner from the lazy reference and returns its default view-model factory.
 * When the owner does not implement HasDefaultViewModelProviderFactory, the fragment's own default
 * factory is used instead.
 */
package jp.co.jaldavan.entry.ui.softinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SoftInfoOwnerFactoryProvider(
    private val f: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = ownerLazy.value.let {
        (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    } ?: f.defaultViewModelProviderFactory
}
