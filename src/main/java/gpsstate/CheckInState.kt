package gpsstate

/** Where the GPS check-in top screen is: checking the location, ready with points, or refused. */
sealed class CheckInState {
    /**
     * The objects compare by identity, while Active compares by pointId; a StateFlow therefore
     * does not re-emit Active for the same point.
     */
    object Idle : CheckInState()
    object Checking : CheckInState()
    object Waiting : CheckInState()
    object Ready : CheckInState()
    object Granted : CheckInState()
    object Denied : CheckInState()

    /** A check-in is running at [pointId]. */
    data class Active(val pointId: Int) : CheckInState()
}
