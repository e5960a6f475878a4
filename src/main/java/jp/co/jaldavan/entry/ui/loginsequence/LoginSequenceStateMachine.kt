package jp.co.jaldavan.entry.ui.loginsequence

import android.os.Bundle

/**
 * The login sequence's progress towards the account service's authorization page.
 * INITIALIZED: no login asked for. WILL_BE_AUTHORIZATION: the login was asked for, the loading
 * screen comes up ([Actions.goToAuthorization]). GOING_TO_AUTHORIZATION: the page is open, the
 * sequence waits for its redirect. ACTIVE: back on the sequence's screen after a login that ended
 * without success (the page closed, the login failed); the sequence starts over from INITIALIZED, so
 * the next login asked for opens the page again. A sequence restored while it was on its way to the
 * page ([save], [restore]) can't get that page's redirect any more: it is cancelled ([Actions.cancel]).
 */
class LoginSequenceStateMachine(private val actions: Actions) {
    enum class State { INITIALIZED, WILL_BE_AUTHORIZATION, GOING_TO_AUTHORIZATION, ACTIVE }

    interface Actions {
        fun goToAuthorization()
        fun cancel()
    }

    var state = State.INITIALIZED
        private set

    fun transitionTo(next: State) {
        // ACTIVE is never kept: transitionTo(ACTIVE) leaves the state INITIALIZED, ready for the
        // next login.
        state = if (next == State.ACTIVE) State.INITIALIZED else next
        // Fires on every move to WILL_BE_AUTHORIZATION, even when already there.
        if (next == State.WILL_BE_AUTHORIZATION) actions.goToAuthorization()
    }

    fun save(outState: Bundle) {
        outState.putString(KEY_STATE, state.name)
    }

    /** Restores, into a new machine (the process ended meanwhile), the state [save] kept. */
    fun restore(savedInstanceState: Bundle?) {
        // Only a machine still at INITIALIZED restores; later calls are ignored.
        if (state != State.INITIALIZED) return
        // No saved state leaves INITIALIZED. A name not in State makes valueOf throw.
        state = savedInstanceState?.getString(KEY_STATE)?.let { State.valueOf(it) } ?: return
        // The restored state is kept; cancel decides what follows.
        if (state == State.WILL_BE_AUTHORIZATION || state == State.GOING_TO_AUTHORIZATION) actions.cancel()
    }

    private companion object {
        const val KEY_STATE = "loginSequenceState"
    }
}
