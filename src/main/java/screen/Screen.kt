package screen

/** A screen the analytics service is told of by name, with what it shows. */
sealed class Screen(val name: String) {
    /**
     * The shelf id is part of the name, for example "store_pickup_detail:42".
     */
    class StorePickupDetail(shelfId: String) : Screen("store_pickup_detail:$shelfId")
}
