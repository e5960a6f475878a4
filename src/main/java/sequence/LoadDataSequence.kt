/*
 * Fetches the home payload in one request, spreads its play history, daily records and check-ins
 * into their caches, and for a logged-in user fetches recommendations too. The caller gets the
 * whole response back, so news and store shelves reach it untouched; shelves become store data
 * through toShelfData.
 */
package sequence

import api.ApiClient
import checkin.CheckInRecordCaches
import checkinrecord.CheckInRecord
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import appnews.AppNewsDetail
import playrecord.PlayRecord
import playrecordcache.PlayRecordCachesImpl
import recommend.HomeRecommendStorage
import recommenddata.HomeRecommendData
import session.UserSession

/**
 * Loads the home screen's data: keeps the play history, today's records and (for a logged-in user)
 * the recommendations where the screen reads them, and gives the news and store shelves.
 */
class LoadDataSequence(
    private val apiClient: ApiClient,
    private val userSession: UserSession,
    private val playRecordCaches: PlayRecordCachesImpl,
    private val checkInRecordCaches: CheckInRecordCaches,
    private val homeRecommendStorage: HomeRecommendStorage,
) {
    suspend fun load(isLoggedIn: Boolean): HomeResponse {
        val home = apiClient.get("v1/home", HomeResponse.serializer())
        userSession.setPlayHistory(home.playHistory)
        playRecordCaches.save(home.dailyPlayRecords)
        checkInRecordCaches.save(home.checkIns)
        // Only logged-in users get this second request; if it throws, the caches above already
        // hold the new home data but the response is not returned.
        if (isLoggedIn) homeRecommendStorage.save(apiClient.get("v1/home/recommend", HomeRecommendData.serializer()))
        return home
    }

    @Serializable
    class HomeResponse(
        val playHistory: List<PlayRecord>,
        val dailyPlayRecords: List<PlayRecord>,
        val checkIns: List<CheckInRecord>,
        val news: List<AppNewsDetail>,
        val storeShelves: List<Shelf>,
    )

    @Serializable
    class Shelf(
        @Serializable(with = ShelfInfoSerializer::class) val info: StoreShelfInfo,
        val products: List<@Serializable(with = ProductSerializer::class) StoreProduct>,
    ) {
        /**
         * Pairs the shelf's info with its product page in the store's own shelf type.
         */
        fun toShelfData() = StoreShelfData(info, products)
    }

    /**
     * Delegating objects let the annotations above name a serializer class while reusing the
     * generated serializers unchanged.
     */
    object ShelfInfoSerializer : KSerializer<StoreShelfInfo> by StoreShelfInfo.Companion.serializer()

    object ProductSerializer : KSerializer<StoreProduct> by StoreProduct.Companion.serializer()
}
