package player

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow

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

/** Told what a preview page's player reports, with the page's index. */
interface PlayerStateListener {
    fun onPlayerStateChanged(index: Int, playerState: PlayerState)
}

/** One video page's player state, kept by the gallery's view model; the page follows [state]. */
class PlayerController(@JvmField val listener: Listener) {
    /** Told what a page's player reports, with the page's index. */
    interface Listener {
        fun onPlayerStateChanged(playerPosition: Int, playerState: PlayerState)

        /** The page [index] came into view. */
        fun onItemShown(index: Int) = Unit

        fun onPlaybackCompleted() = Unit
    }

    /**
     * Kept apart from playerState; updateState sets only this one, with setValue, so on the main
     * thread.
     */
    @JvmField
    val state = MutableLiveData<PlayerState>()

    /** The state the screen sets on every player before any page shows. */
    var preloadState: Int = 0

    fun updateState(playerState: PlayerState) {
        state.value = playerState
    }

    /** A preview carousel page's player state, which its page follows. */
    @JvmField
    val playerState = MutableStateFlow<PlayerState>(PlayerState.Player(PAUSED))

    fun updatePlayerState(playerState: PlayerState) {
        this.playerState.value = playerState
        // Compared by data-class equality, so every ENDED report calls onPlaybackCompleted,
        // however often it comes.
        if (playerState == PlayerState.Player(ENDED)) listener.onPlaybackCompleted()
    }

    /** The carousel is dragged (2): a playing movie pauses, so it does not play on while its page leaves. */
    fun onScrollStateChanged(scrollState: Int) {
        // Only state 2 while playing pauses; other scroll or player states are left alone. Setting
        // the value directly skips the ENDED check in updatePlayerState.
        if (scrollState == 2 && playerState.value == PlayerState.Player(PLAYING)) playerState.value = PlayerState.Player(PAUSED)
    }

    companion object {
        /**
         * Compared with the names in PlayerState.Player, so they must match what the player
         * reports.
         */
        const val PLAYING = "PLAYING"
        const val PAUSED = "PAUSED"
        const val ENDED = "ENDED"
    }
}
