package app.shared.core.base.ui.main.store

import android.os.Parcelable
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupShelf
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfInfo

/** The layout state of each shelf's horizontal list on the store top, keyed by the shelf it shows. */
class ChildRecyclerViewStateHolder {
    /**
     * List keys match element by element, so an equal new list finds the saved state.
     */
    @JvmField val pickupShelfStates = mutableMapOf<List<StorePickupShelf>, Parcelable>()
    @JvmField val shelfInfoStates = mutableMapOf<StoreShelfInfo, Parcelable>()
}
