package args

import android.os.Bundle
import androidx.navigation.NavArgs
import directlist.DirectListModel

/** The arguments of the dialog shown before a video presentation: the presentation. */
class BeforeDirectViewModel(@JvmField val direct: DirectListModel.NintendoDirect) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BeforeDirectViewModel =
            BeforeDirectViewModel(bundle.getSerializable("direct") as DirectListModel.NintendoDirect)
    }
}
