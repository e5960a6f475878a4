package labels

import jp.co.jaldavan.entry.ui.common.fav.model.ActivityTag
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag

/** What a favourite button shows: the name of its tag or activity. */
data class FavDisplay(val name: String) {
    companion object {
        /**
         * The when has no else, so a new kind of Fav will not compile here until it gets a branch.
         */
        @JvmStatic
        fun from(fav: Fav) = FavDisplay(
            when (fav) {
                is SoftTag -> fav.tagName
                is ActivityTag -> fav.activityName
            }
        )
    }
}
