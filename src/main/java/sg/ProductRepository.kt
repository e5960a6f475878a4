/*
 * Reads and changes whether a product is on the user's wish list through the API client. A GET
 * asks about one product, and a POST to the add or remove endpoint changes it.
 */
package sg

import api.ApiClient
import jp.co.jaldavan.entry.client.entry.model.WishListProductResponseBody
import jp.co.jaldavan.entry.client.entry.model.WishListRequestBody
import jp.co.jaldavan.entry.client.entry.model.WishListUpdateResponseBody

/** The user's wish list as the backend keeps it. */
interface ProductRepository {
    suspend fun isInWishList(productId: String): Boolean

    suspend fun setInWishList(productId: String, inWishList: Boolean)
}

class ProductRepositoryImpl(private val apiClient: ApiClient) : ProductRepository {
    override suspend fun isInWishList(productId: String): Boolean =
        apiClient.get("v1/wishlist/products/$productId", WishListProductResponseBody.Companion.serializer()).isInWishList

    /**
     * The update response is decoded with its serializer, but its value is not returned, so
     * callers get nothing back.
     */
    override suspend fun setInWishList(productId: String, inWishList: Boolean) {
        apiClient.post(
            if (inWishList) "v1/wishlist/add" else "v1/wishlist/remove",
            WishListRequestBody.Companion.serializer(), WishListRequestBody(productId), WishListUpdateResponseBody.Companion.serializer()
        )
    }
}
