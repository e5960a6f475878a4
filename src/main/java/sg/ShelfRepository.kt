package sg

import api.ApiClient
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupShelf

/** One page of a pickup collection's products, with the collection. */
interface ShelfRepository {
    suspend fun loadShelf(page: Int, id: String): StorePickupShelf
}

class ShelfLoader(private val apiClient: ApiClient) : ShelfRepository {
    /**
     * id goes into the path and page into the query, both inserted without URL encoding.
     */
    override suspend fun loadShelf(page: Int, id: String): StorePickupShelf =
        apiClient.get("v1/store/pickups/$id?page=$page", StorePickupShelf.Companion.serializer())
}
