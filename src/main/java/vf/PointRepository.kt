package vf

import api.ApiClient
import java.math.BigDecimal
import jp.co.jaldavan.entry.client.entry.model.PointGoodsShelfResponse
import jp.co.jaldavan.entry.client.entry.model.ProductV12
import jp.co.jaldavan.entry.client.entry.mypage.model.PointResponse
import jp.co.jaldavan.entry.ui.main.mypage.point.model.PointGoodsShelf
import jp.co.jaldavan.entry.ui.main.mypage.point.model.PointProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.builtins.ListSerializer

/**
 * The user's points and the point-goods shelves from the backend. A load without [load]'s force
 * answers what an earlier load kept; a failed part is answered as [Result.error] beside what loaded.
 */
class PointRepository(private val apiClient: ApiClient) {
    private val pointsState = MutableStateFlow<PointResponse?>(null)
    private val loadingState = MutableStateFlow(false)
    private var shelves: List<PointGoodsShelf>? = null

    /** The balance of the last load (null until one succeeds). */
    val points: StateFlow<PointResponse?> = pointsState

    /** True while a load that asked to show it runs. */
    val isLoading: StateFlow<Boolean> = loadingState

    class Result(val shelves: Iterable<PointGoodsShelf>?, val error: Throwable?)

    suspend fun load(showLoading: Boolean, force: Boolean): Result {
        val kept = shelves
        /**
         * Answered from memory only when both the shelves and the points have loaded; force always
         * fetches.
         */
        if (!force && kept != null && pointsState.value != null) return Result(kept, null)
        /**
         * The loading flag is shared by every load that asks to show it.
         */
        if (showLoading) loadingState.value = true
        try {
            // A points failure is kept, not thrown, so the shelves still load.
            val error = runCatching { pointsState.value = apiClient.get(POINTS, PointResponse.Companion.serializer()) }.exceptionOrNull()
            // A shelves failure keeps the earlier shelves, or null if none. When both requests
            // fail, the points error is the one reported.
            return runCatching { apiClient.get(SHELVES, ListSerializer(PointGoodsShelfResponse.Companion.serializer())) }
                .fold({ list -> Result(list.map(::toShelf).also { shelves = it }, error) }, { Result(kept, error ?: it) })
        } finally {
            // Cleared in finally, so the indicator also ends on cancellation.
            if (showLoading) loadingState.value = false
        }
    }

    private fun toShelf(response: PointGoodsShelfResponse): PointGoodsShelf = response.pointGoodsShelf.let { shelf ->
        PointGoodsShelf(shelf.shelfId, shelf.title, shelf.rankingShelf, shelf.listPageUrl, response.products.map(::toProduct))
    }

    /** A product's value is its price in money, or in platinum points where the product is paid in points. */
    private fun toProduct(product: ProductV12): PointProduct {
        // The value text is parsed as a BigDecimal; a non-numeric text throws
        // NumberFormatException.
        val value = product.value?.let { BigDecimal(it) }
        // Exactly one of price and points carries the value: points when isPlatinumPoint is set,
        // price otherwise.
        return PointProduct(
            product.productId, product.productId, product.name, product.imageUrl, product.storeUrl, product.isInStock, product.isLowestPrice,
            value.takeUnless { product.isPlatinumPoint }, product.discountRate?.let { BigDecimal(it) }, value.takeIf { product.isPlatinumPoint },
        )
    }

    companion object {
        const val POINTS = "v1/points"
        const val SHELVES = "v1/point_goods/shelves"
    }
}
