/*
 * Merges separately loaded home data into a copy of the home UiState; the model and completion
 * arguments are ignored.
 */
package loading

import homestate.AppInfoState
import homestate.PlayRecordState
import homestate.RecommendState
import homestate.UiState
import jp.co.jaldavan.entry.ui.main.appinfo.data.ApiAppInfoData
import jp.co.jaldavan.entry.ui.main.home.HomeViewModel
import kotlin.coroutines.Continuation
import playrecord.PlayRecord
import recommenddata.HomeRecommendData

/** Joins the home state with the app information, the recommendations and the play history kept apart. */
@Suppress("UNUSED_PARAMETER")
class LoadDataFunction(model: HomeViewModel, completion: Continuation<*>?) :
    suspend (UiState, ApiAppInfoData?, HomeRecommendData?, List<PlayRecord>?, List<ApiAppInfoData>?) -> UiState {
    /**
     * A null input clears its part rather than keeping the old one, e.g. a null playHistory sets
     * playRecordState to null. The app information state hangs on appInfoList: a null list gives
     * none even with appInfo, while a null appInfo with a list still makes one.
     */
    override suspend fun invoke(
        state: UiState, appInfo: ApiAppInfoData?, recommend: HomeRecommendData?, playHistory: List<PlayRecord>?,
        appInfoList: List<ApiAppInfoData>?,
    ): UiState = state.copy(
        playRecordState = playHistory?.let(::PlayRecordState),
        recommendState = recommend?.let(::RecommendState),
        appInfoState = appInfoList?.let { AppInfoState(appInfo, it) },
    )
}
