package common

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.jaldavan.entry.R

/** From My Page to the account settings, where the account is linked. */
data class MyPageDirections(val isPushTransition: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_my_page_fragment_to_account_setting_activity

    override val arguments: Bundle get() = Bundle().apply { putBoolean("isPushTransition", isPushTransition) }
}
