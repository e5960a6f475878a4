package event

/** The account session's changes, as the login event bus tells them. */
enum class Status {
    LOGGED_OUT,
    LOGGED_IN,
}

/**
 * One session change, holding the status the session moved to.
 */
class StatusEvent(val status: Status)
