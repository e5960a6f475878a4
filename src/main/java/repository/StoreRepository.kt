package repository

import api.ApiClient
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupShelf
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData
import kotlinx.serialization.builtins.ListSerializer

/** The store top: its pickup collections and its shelves, each with its first page of products. */
class StoreContent(val pickupShelves: List<StorePickupShelf>, val shelves: List<StoreShelfData>)

interface StoreRepository {
    suspend fun fetchStore(): StoreContent
}

class StoreRepositoryImpl(private val apiClient: ApiClient) : StoreRepository {
    /**
     * The two requests run one after the other. If either fails, the whole fetch fails and no
     * partial content is returned.
     */
    override suspend fun fetchStore() = StoreContent(
        apiClient.get("v1/store/pickups", ListSerializer(StorePickupShelf.Companion.serializer())),
        apiClient.get("v1/store/shelves", ListSerializer(StoreShelfData.Companion.serializer())),
    )
}
