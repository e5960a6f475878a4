package shared.app.main.module.ui.checkin.qr

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import jp.co.jaldavan.entry.ui.checkin.data.ChildAccountData

/** The check-in QR screen's arguments: whether it shows a child's code, and that child. */
class CheckInState(@JvmField val isChild: Boolean, @JvmField val childId: ChildAccountData?) : NavArgs {
    /**
     * The keys must match fromBundle's. A null child is stored and reads back as null.
     */
    fun toBundle() = Bundle().apply {
        putBoolean("isChild", isChild)
        putParcelable("childId", childId)
    }

    companion object {
        /**
         * BundleCompat gives the typed parcelable read on every API level.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CheckInState(
            bundle.getBoolean("isChild"),
            BundleCompat.getParcelable(bundle, "childId", ChildAccountData::class.java)
        )
    }
}
