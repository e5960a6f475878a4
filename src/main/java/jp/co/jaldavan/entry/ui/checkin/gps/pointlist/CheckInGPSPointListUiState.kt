package jp.co.jaldavan.entry.ui.checkin.gps.pointlist

import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPoint

/** The point list's paging: Initial → Loading → Loaded / LoadedWithMore (→ LoadingMore → …), Error → Retrying. */
sealed class CheckInGPSPointListUiState {
    /**
     * The state before any load is asked for.
     */
    object Initial : CheckInGPSPointListUiState()
    object Loading : CheckInGPSPointListUiState()
    object Retrying : CheckInGPSPointListUiState()
    object LoadingMore : CheckInGPSPointListUiState()
    /**
     * Error carries no points, so the list keeps whatever rows it last showed.
     */
    object Error : CheckInGPSPointListUiState()

    /** All pages are in [points]. */
    data class Loaded(val points: List<CheckInGPSPoint>) : CheckInGPSPointListUiState()

    /** [points] so far; the backend has more. */
    data class LoadedWithMore(val points: List<CheckInGPSPoint>) : CheckInGPSPointListUiState()
}
