package jp.co.jaldavan.entry.ui.main.point

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/** The points page's arguments: [isPushTransition] when a push notification opened it. */
data class PointDetailFragmentArgs(val isPushTransition: Boolean = false) {
    /**
     * The key must match the one fromSavedStateHandle reads; a missing key reads back as false.
     */
    fun toBundle(): Bundle = Bundle().apply { putBoolean("isPushTransition", isPushTransition) }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): PointDetailFragmentArgs =
            PointDetailFragmentArgs(handle.get<Boolean>("isPushTransition") ?: false)
    }
}
