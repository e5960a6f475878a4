package jp.co.jaldavan.entry.ui.common.fav.model

import kotlinx.serialization.Serializable

/** Something the user can favourite: a software tag or an activity. */
@Serializable
sealed class Fav {
    abstract fun getId(): String
}
