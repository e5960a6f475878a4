package favorites

/** One of the user's favourites, as the favourites list holds it. */
sealed class FavedItem {
    class SoftItem(@JvmField val id: String) : FavedItem()

    /**
     * Matched by both the activity and its event.
     */
    class ActivityItem(@JvmField val activityId: String, @JvmField val eventId: String) : FavedItem()
}
