package homestate

import jp.co.jaldavan.entry.ui.main.appinfo.data.ApiAppInfoData
import jp.co.jaldavan.entry.ui.main.home.direct.model.HomeDirect
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData
import appnews.AppNewsDetail
import checkinrecord.CheckInRecord
import playrecord.PlayRecord
import recommenddata.HomeRecommendData

/**
 * What the home screen shows: each part null until loaded. [loadingState] is [LOADED] or a load going
 * on: [KEEP] (the content stays shown), [LOADING] or [REFRESHING] (pull to refresh).
 */
data class UiState(
    val playRecordState: PlayRecordState?,
    val directState: DirectState?,
    val recommendState: RecommendState?,
    val checkInState: CheckInState?,
    val newsState: NewsState?,
    val appInfoState: AppInfoState?,
    val storeState: StoreState?,
    val isLoggedIn: Boolean,
    val loadingState: Int,
    val hasError: Boolean,
    val isLoaded: Boolean,
    val error: Throwable?,
) {
    companion object {
        /**
         * The loadingState values run from 1 to 4.
         */
        const val LOADED = 1
        const val KEEP = 2
        const val LOADING = 3
        const val REFRESHING = 4

        @JvmField
        val INITIAL = UiState(null, null, null, null, null, null, null, false, LOADED, false, false, null)

        /** A copy with the fields given; bit n of [keep] keeps the (n+1)-th field as it is. */
        @JvmStatic
        fun copy(
            state: UiState, playRecordState: PlayRecordState?, directState: DirectState?, recommendState: RecommendState?,
            checkInState: CheckInState?, newsState: NewsState?, appInfoState: AppInfoState?, storeState: StoreState?,
            isLoggedIn: Boolean, loadingState: Int, hasError: Boolean, isLoaded: Boolean, error: Throwable?, keep: Int,
        ): UiState {
            // Bit n of keep keeps the nth field (counting from 0). Example: keep = 257 (bits 0 and
            // 8) keeps playRecordState and loadingState and takes everything else from the
            // arguments. Bits above 11 have no effect.
            fun <T> pick(bit: Int, current: T, new: T) = if (keep and (1 shl bit) != 0) current else new
            return UiState(
                pick(0, state.playRecordState, playRecordState), pick(1, state.directState, directState),
                pick(2, state.recommendState, recommendState), pick(3, state.checkInState, checkInState),
                pick(4, state.newsState, newsState), pick(5, state.appInfoState, appInfoState),
                pick(6, state.storeState, storeState), pick(7, state.isLoggedIn, isLoggedIn),
                pick(8, state.loadingState, loadingState), pick(9, state.hasError, hasError),
                pick(10, state.isLoaded, isLoaded), pick(11, state.error, error),
            )
        }
    }
}

/** The user's play history. */
data class PlayRecordState(val playHistory: List<PlayRecord>)

/** The directs (broadcasts) shown to a logged-in user. */
data class DirectState(val directs: List<HomeDirect>)

/** The titles recommended to a logged-in user. */
data class RecommendState(val recommend: HomeRecommendData)

/** The check-in events open today. */
data class CheckInState(val checkIns: List<CheckInRecord>)

/** The app's news. */
data class NewsState(val news: List<AppNewsDetail>)

/** The app information: the one shown on top, if any, and the list. */
data class AppInfoState(val appInfo: ApiAppInfoData?, val list: List<ApiAppInfoData>)

/** The store shelves shown on home. */
data class StoreState(val shelves: List<StoreShelfData>)
