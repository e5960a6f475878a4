package app.shared.lib.core.ui.screen.main.fav

import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import base.BaseFragment
import jp.co.jaldavan.entry.R

/** A screen listing the user's favourites. */
abstract class BaseFavListFragment : BaseFragment()

/** Opens a favourite's page (the soft info page), the favourite given as JSON in `fav`. */
class FavDetailDirections(private val favJson: String) : NavDirections {
    override val actionId get() = R.id.softInfoFragment
    /**
     * The receiving screen reads the favourite from the `fav` argument, so this key must match it.
     */
    override val arguments get() = bundleOf("fav" to favJson)
}
