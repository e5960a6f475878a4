/*
 * Carries a HomeDirect through a Bundle under the key params; toBundle and fromBundle are the two
 * directions.
 */
package base

import android.os.Bundle
import androidx.navigation.NavArgs
import jp.co.jaldavan.entry.ui.main.home.direct.model.HomeDirect

/** The direct detail's argument: the direct that home opened. */
class DirectDetailArgs(@JvmField val params: HomeDirect) : NavArgs {
    fun toBundle() = Bundle().apply { putSerializable("params", params) }

    companion object {
        /**
         * A bundle without params throws on the !! instead of returning an empty argument.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DirectDetailArgs(bundle.getSerializable("params", HomeDirect::class.java)!!)
    }
}
