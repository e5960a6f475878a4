package loader

import checkin.CheckInGPSFetcherImpl
import jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads [page] of the point list's event from the backend into its state. A failed load ends the
 * job as cancelled with the failure as its cause, so [LoadCompletionHandler] sees it and nothing
 * reaches the app's uncaught handler.
 */
class LoadPageBlock(
    private val viewModel: CheckInGPSPointListViewModel,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            // The view model must hold an in-session event. If not, requireNotNull throws inside
            // the try and that failure is wrapped like any other.
            viewModel.checkInRepository.getCheckInGPSPoints(requireNotNull(viewModel.inSessionEvent).eventId, page)
        } catch (e: Exception) {
            // Real cancellation passes through unchanged.
            if (e is CancellationException) throw e
            // As a CancellationException, the failure ends the job as cancelled: the scope's
            // handler never sees it, and LoadCompletionHandler gets it as the cause.
            throw CancellationException("loading page $page failed").apply { initCause(e) }
        }
        val location = viewModel.userLocation
        // Without a user location, each point is measured from its own position.
        val points = response.checkInPoints.map { point ->
            CheckInGPSFetcherImpl.entry(point, viewModel.inSessionEvent!!, location ?: jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus.Located(point.latitude, point.longitude)).point
        }
        viewModel.state.onPageLoaded(page, points, response.page)
    }
}
