package app.shared.core.lib.account.user.state

import kotlinx.serialization.Serializable

/** A user's check-in standing: how many check-ins the user has made. */
@Serializable
data class UserState(val checkInCount: Int = 0)
