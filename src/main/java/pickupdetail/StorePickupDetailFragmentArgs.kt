package pickupdetail

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupDetail

/** The pickup collection screen's argument: the collection, given whole or by its id. */
class StorePickupDetailFragmentArgs(val storePickupDetail: StorePickupDetail) : NavArgs {
    companion object {
        /**
         * The collection must be in the bundle; a missing one throws NullPointerException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            StorePickupDetailFragmentArgs(BundleCompat.getSerializable(bundle, "storePickupDetail", StorePickupDetail::class.java)!!)
    }
}
