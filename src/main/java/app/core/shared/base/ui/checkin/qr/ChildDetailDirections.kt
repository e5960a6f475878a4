package app.core.shared.base.ui.checkin.qr

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.data.ChildAccountData
import shared.app.main.module.ui.checkin.qr.CheckInState

/** From the child list to the QR screen of the child chosen. */
class ChildDetailDirections(private val isChild: Boolean, private val childId: ChildAccountData?) : NavDirections {
    override val actionId: Int get() = R.id.action_child_account_list_fragment_to_check_in_fragment

    /**
     * Both values go to CheckInState, and the bundle is built again each time arguments is read.
     */
    override val arguments: Bundle get() = CheckInState(isChild, childId).toBundle()
}
