package favext

import jp.co.jaldavan.entry.ui.common.fav.model.ActivityTag
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag

/** The tag whose news the favourite gets: a software's tag, or an activity's event. */
fun Fav.tagId(): String = getId()

/** How analytics names the favourite. */
fun Fav.analyticsLabel(): String = when (this) {
    is SoftTag -> tagName
    is ActivityTag -> activityName
}
