package storeshelf

import api.ApiClient
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData

/** One page of a store shelf's products, with the shelf's info. */
interface StoreShelfRepository {
    suspend fun fetchShelf(page: Int, contentId: String): StoreShelfData
}

class StoreShelfRepositoryImpl(private val apiClient: ApiClient) : StoreShelfRepository {
    /**
     * page and contentId go straight into the path and query; one request per page.
     */
    override suspend fun fetchShelf(page: Int, contentId: String): StoreShelfData =
        apiClient.get("v1/store/shelves/$contentId?page=$page", StoreShelfData.Companion.serializer())
}
