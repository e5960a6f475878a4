package storeui

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupDetail

/** Closes the store top's screens: the store tab starts again from a fresh store top. */
class CloseDirections(private val isAnimated: Boolean) : NavDirections {
    override val actionId = R.id.action_storeFragment_close
    /**
     * arguments is a getter, so each read builds a fresh Bundle. Its keys must match the argument
     * names in the navigation graph.
     */
    override val arguments get() = Bundle().apply { putBoolean("isAnimated", isAnimated) }
}

/** Opens one shelf's full list; the shelf is loaded by its id. */
class ShelfDetailDirections(private val shelfIdToLoad: String?) : NavDirections {
    override val actionId = R.id.action_storeFragment_to_storeShelfDetailFragment
    /**
     * A null id is put into the bundle as it is.
     */
    override val arguments get() = Bundle().apply { putString("shelfIdToLoad", shelfIdToLoad) }
}

/** Opens a pickup collection, given whole or by its id. */
class PickupDetailDirections(private val storePickupDetail: StorePickupDetail) : NavDirections {
    override val actionId = R.id.action_storeFragment_to_storePickupDetailFragment
    /**
     * Passed with putSerializable, so StorePickupDetail must stay Serializable.
     */
    override val arguments get() = Bundle().apply { putSerializable("storePickupDetail", storePickupDetail) }
}
