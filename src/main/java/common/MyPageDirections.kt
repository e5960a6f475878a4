package common

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.jaldavan.entry.R
import shared.app.main.module.ui.checkin.qr.CheckInState

/** From My Page to the check-in QR screen, for the user's own code ([isChild] false) or a child's. */
class MyPageDirections(private val isChild: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_my_page_fragment_to_check_in_fragment

    /**
     * A new bundle is built on each read. The second state value is always null from here.
     */
    override val arguments: Bundle get() = CheckInState(isChild, null).toBundle()
}
