package newslist

import android.os.Bundle

/** The news list's argument: the favourite tag as JSON ("fav"). */
data class SoftInfoNewsListFragmentArgs(val fav: String) {
    companion object {
        /**
         * A missing "fav" throws IllegalArgumentException with this message.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoftInfoNewsListFragmentArgs =
            SoftInfoNewsListFragmentArgs(requireNotNull(bundle.getString("fav")) { "Argument \"fav\" is missing" })
    }
}
