package fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/** The about-favourites dialog's arguments: [fav], the favourite as JSON. */
data class AboutFavDialogFragmentArgs(val fav: String?) : NavArgs {
    companion object {
        /**
         * fav is null when the bundle has no "fav" entry.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AboutFavDialogFragmentArgs(bundle.getString("fav"))
    }
}
