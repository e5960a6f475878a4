package date

import java.util.Date

/** The current time, as the screens read it. */
class DateWrapper {
    /**
     * A new Date on each call, so two calls can differ.
     */
    fun now(): Date = Date()
}
