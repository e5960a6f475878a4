package push

/** A push notification's request to the news tab; [eventId] names the push for the analytics. */
class PushTransitionRequest {
    /**
     * Only Navigate sets contentId; Pop and Close always pass null.
     */
    sealed class Action(@JvmField val eventId: String, @JvmField val contentId: String?, @JvmField val extras: Any?) {
        /** Show the content [contentId]. */
        class Navigate(eventId: String, contentId: String, extras: Any?) : Action(eventId, contentId, extras)

        /** Go back one screen. */
        class Pop(eventId: String, extras: Any?) : Action(eventId, null, extras)

        /** Go to the news tab's top. */
        class Close(eventId: String, extras: Any?) : Action(eventId, null, extras)
    }
}

/** A push notification's transition for the store or my-page tab: [id] names the push, [destination] is opened (none: the tab's top). */
sealed class PushTransition(@JvmField val id: String, @JvmField val destination: PushDestination?) {
    /**
     * The base is sealed, so this is the kind callers build. id and destination live in the base.
     */
    class PushTransitionData(id: String, destination: PushDestination?) : PushTransition(id, destination)
}

/** Where a push transition leads. */
sealed class PushDestination {
    class WebUrlDestination(@JvmField val url: String) : PushDestination()
}
