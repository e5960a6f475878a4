/*
 * Reads the "children" Parcelable from the navigation bundle; when it is absent or of another
 * type, children is null.
 */
package app.core.shared.base.ui.checkin.qr

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import jp.co.jaldavan.entry.ui.checkin.data.Children

/** The child list's argument: the user's children. */
class ChildAccountListFragmentArgs(@JvmField val children: Children?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ChildAccountListFragmentArgs(BundleCompat.getParcelable(bundle, "children", Children::class.java))
    }
}
