package transition

/** Holds a transition requested before the main screen could follow it (from a push opened at boot). */
class TransitionRequestHolder {
    /**
     * null while no transition is waiting.
     */
    var pendingSchema: String? = null
}
