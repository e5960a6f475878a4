package loader

import jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListUiState
import jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListViewModel

/** After a page load: a load that did not finish leaves the list in Error. */
class LoadCompletionHandler(private val viewModel: CheckInGPSPointListViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Any cause, cancellation included, sets Error. A normal finish leaves the state as the
        // load set it.
        if (cause != null) viewModel.state.updateUiState(CheckInGPSPointListUiState.Error)
    }
}
