package jp.co.jaldavan.entry.ui.common.fav.model

import kotlinx.serialization.Serializable

/** Something the user can make a favourite of: a software tag or an activity. */
@Serializable
sealed class Fav : java.io.Serializable {
    abstract fun getId(): String
}
