package jp.co.jaldavan.entry.ui.checkin.gps.pointlist

import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The point list's paging state; [listener] runs the loads, [page] is the page to load next. */
class CheckInGPSPointListState(@JvmField val listener: StateListener) {
    interface StateListener {
        fun onBack()
        fun loadPoints()
        fun loadPage(page: Int)
    }

    class StateFactory {
        fun create(listener: StateListener) = CheckInGPSPointListState(listener)
    }

    /**
     * The state starts at Initial. isLoading is true only in Loading, Retrying and LoadingMore.
     */
    @JvmField val uiState = MutableStateFlow<CheckInGPSPointListUiState>(CheckInGPSPointListUiState.Initial)
    @JvmField val isLoading = uiState.map {
        it == CheckInGPSPointListUiState.Loading || it == CheckInGPSPointListUiState.Retrying || it == CheckInGPSPointListUiState.LoadingMore
    }
    /**
     * Paging starts at page 1.
     */
    @JvmField var page = 1
    /**
     * Pages are sorted by number, so the flattened list keeps page order whatever order the pages
     * arrive in.
     */
    private val pages = sortedMapOf<Int, List<CheckInGPSPoint>>()

    fun updateUiState(state: CheckInGPSPointListUiState) {
        uiState.value = state
    }

    /** Page [loaded] came with [points]; [nextPage] is 0 when it was the last. */
    fun onPageLoaded(loaded: Int, points: List<CheckInGPSPoint>, nextPage: Int) {
        // Loading page 1 starts over, so later pages from an earlier load are dropped.
        if (loaded == 1) pages.clear()
        pages[loaded] = points
        // After the last page the next load asks for that page again, to see whether more came.
        page = if (nextPage > 0) nextPage else loaded
        // With page 1 = [a, b] and page 2 = [c], the list is [a, b, c]. Reloading page 2 replaces
        // it instead of repeating it.
        val all = pages.values.flatten()
        updateUiState(if (nextPage > 0) CheckInGPSPointListUiState.LoadedWithMore(all) else CheckInGPSPointListUiState.Loaded(all))
    }
}
