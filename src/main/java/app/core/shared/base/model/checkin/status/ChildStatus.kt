package app.core.shared.base.model.checkin.status

import app.shared.core.lib.account.user.state.UserState

/** A child's check-in standing in the child list: loading, or loaded (null when it could not be had). */
sealed class ChildStatus {
    object Loading : ChildStatus()
    /**
     * A null userState means the load failed; the list shows it as unknown.
     */
    data class Loaded(val userState: UserState?) : ChildStatus()
}
