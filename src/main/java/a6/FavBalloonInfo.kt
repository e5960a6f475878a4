package a6

import android.content.Context
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import qi.FavMapper

/** The text of the balloon shown after a favourite was added. */
data class FavBalloonInfo(val message: String)

/**
 * The string resource takes the favourite's name, from FavMapper, as its one format argument.
 */
fun Fav.toFavBalloonInfo(context: Context) = FavBalloonInfo(context.getString(R.string.fav_balloon_added, FavMapper.name(this)))
