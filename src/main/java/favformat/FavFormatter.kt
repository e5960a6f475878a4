/*
 * Maps both Fav kinds to their reported name, which is a SoftTag's tagName or an ActivityTag's
 * eventName, and to their shared id.
 */
package favformat

import jp.co.jaldavan.entry.ui.common.fav.model.ActivityTag
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag

/** A favourite's name and id as reported. */
object FavFormatter {
    fun name(fav: Fav): String = when (fav) {
        is SoftTag -> fav.tagName
        is ActivityTag -> fav.eventName
    }

    fun id(fav: Fav): String = fav.getId()
}
