/*
 * Each call delegates to the wrapped FavFragmentOwnerProvider and returns its fragment as a
 * ViewModelStoreOwner.
 */
package jp.co.jaldavan.entry.ui.softinfo

import androidx.lifecycle.ViewModelStoreOwner

class FavOwnerStoreProvider(
    private val ownerProvider: FavFragmentOwnerProvider
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner =
        ownerProvider.invoke()
}
