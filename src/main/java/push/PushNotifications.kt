package push

/** The pushes the app follows, as the push service delivers them. */
object PushNotifications {
    /**
     * Sealed, so a when over payloads must name every kind.
     */
    sealed class PushPayload {
        /** A push that opens a store shelf or pickup collection by its id. */
        sealed class PushRequest(val id: String) : PushPayload() {
            class Shelf(id: String) : PushRequest(id)

            class Pickup(id: String) : PushRequest(id)
        }

        /** A push that opens the wish list, its sale items only or all of it. */
        class WishListPush(@JvmField val isOnlySaleItems: Boolean) : PushPayload()
    }
}
