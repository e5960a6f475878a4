package qi

import jp.co.jaldavan.entry.ui.common.fav.model.ActivityTag
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import kotlinx.serialization.json.Json

/** A favourite as the screens pass it on (JSON) and show it (its name). */
object FavMapper {
    /** What the favourite balloon names. */
    data class FavInfo(val id: String, val name: String)

    fun toJsonString(fav: Fav): String = Json.encodeToString(Fav.serializer(), fav)

    fun toFavInfo(fav: Fav): FavInfo = FavInfo(fav.getId(), name(fav))

    /**
     * This when has no else, so a new kind of Fav must be named here or this will not compile.
     */
    fun name(fav: Fav): String = when (fav) {
        is SoftTag -> fav.tagName
        is ActivityTag -> fav.activityName
    }
}
