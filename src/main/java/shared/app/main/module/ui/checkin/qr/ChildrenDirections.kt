package shared.app.main.module.ui.checkin.qr

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.data.Children

/** From the check-in QR screen to the list of the user's children. */
class ChildrenDirections(private val children: Children) : NavDirections {
    override val actionId: Int get() = R.id.action_check_in_fragment_to_child_account_list_fragment

    /**
     * The key "children" must match the destination's argument name.
     */
    override val arguments: Bundle get() = Bundle().apply { putParcelable("children", children) }
}
