package zn

import android.os.Bundle

/** The software-info page's argument: the favourite tag as JSON ("fav"). */
data class SoftInfoFragmentArgs(val fav: String) {
    companion object {
        /**
         * A missing "fav" throws IllegalArgumentException with that message.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoftInfoFragmentArgs =
            SoftInfoFragmentArgs(requireNotNull(bundle.getString("fav")) { "Argument \"fav\" is missing" })
    }
}
