package player

import androidx.lifecycle.MutableLiveData

/** What happened to a video gallery's player, or to its page. */
sealed class PlayerState {
    /** The gallery moved from this player's page to the page [page]. */
    data class PageChanged(val page: Int) : PlayerState()

    /** The player reports its state [name] (as the player library names it: PLAYING, PAUSED, ENDED, ...). */
    data class Player(val name: String) : PlayerState()
}

/** The gallery page's side of a video gallery: a page is shown, or the next page is asked for. */
interface PreviewPageListener {
    fun onPageSelected(index: Int)

    fun onNextPage()
}

/** One video page's player state, kept by the gallery's view model; the page follows [state]. */
class PlayerController(@JvmField val listener: Listener) {
    /** Told what a page's player reports, with the page's index. */
    interface Listener {
        fun onPlayerStateChanged(playerPosition: Int, playerState: PlayerState)
    }

    @JvmField
    val state = MutableLiveData<PlayerState>()

    /** The state the screen sets on every player before any page shows. */
    var preloadState: Int = 0

    fun updateState(playerState: PlayerState) {
        state.value = playerState
    }
}
