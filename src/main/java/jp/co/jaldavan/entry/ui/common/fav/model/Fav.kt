package jp.co.jaldavan.entry.ui.common.fav.model

import kotlinx.serialization.Serializable

/** Something the user can add to their favourites: a soft tag or an activity of an event. */
@Serializable
sealed class Fav : java.io.Serializable {
    /**
     * Each kind of favourite supplies its own id.
     */
    abstract fun getId(): String
}
