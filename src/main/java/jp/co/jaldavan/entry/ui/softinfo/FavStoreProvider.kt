/*
 * Each call reads the lazy owner and returns its view-model store, so the first call is the one
 * that creates the owner.
 */
package jp.co.jaldavan.entry.ui.softinfo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FavStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        ownerLazy.value.viewModelStore
}
