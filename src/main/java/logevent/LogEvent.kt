package logevent

/** What a screen logs when it is shown: the screen's number and its title. */
sealed class LogEvent {
    /**
     * Screen is the only kind, so matching on LogEvent needs just this branch.
     */
    class Screen(val screenId: Int, val title: String) : LogEvent()
}
