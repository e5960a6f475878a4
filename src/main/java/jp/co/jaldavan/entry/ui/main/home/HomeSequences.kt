/*
 * Holds the two suspend functions `HomeViewModel` runs as plain functions. `LoadingSequence` reads
 * the login state and loads the home data. It writes the result into the model's `uiState`, or on
 * failure reports the error and flags it. `RecordZipper` pairs the play-record and check-in lists
 * into the holder that `HomeFragment.showRecords` renders.
 */
package jp.co.jaldavan.entry.ui.main.home

import checkinrecord.CheckInRecord
import homestate.CheckInState
import homestate.DirectState
import homestate.NewsState
import homestate.StoreState
import homestate.UiState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import playrecord.PlayRecord

/** Loads the home data into the view model's state; a failure is reported and shown as an error. */
@Suppress("UNUSED_PARAMETER")
class LoadingSequence(private val model: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call sits outside the `try`, so its exceptions reach the caller instead of being
        // reported here.
        val isLoggedIn = model.nasRepository.isLoggedIn()
        try {
            val home = model.loadDataSequence.load(isLoggedIn)
            model.appInfoRepository.refresh()
            // Directs are loaded only for a signed-in user. Otherwise the state is null, and the
            // home screen shows an empty directs field.
            val directs = if (isLoggedIn) DirectState(model.playHomeDirectSequence.load()) else null
            // On success every loaded sub-state is replaced at once and any earlier error is
            // cleared.
            model.uiState.update {
                (it as UiState).copy(
                    directState = directs, checkInState = CheckInState(home.checkIns), newsState = NewsState(home.news),
                    storeState = StoreState(home.storeShelves.map { shelf -> shelf.toShelfData() }),
                    loadingState = UiState.LOADED, hasError = false, isLoaded = true, error = null,
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that stopping the coroutine is not reported or shown as
            // a load error.
            if (e is CancellationException) throw e
            model.errorController.report(e)
            // The sub-states are left as they were, so content loaded before stays shown beside
            // the error text.
            model.uiState.update { (it as UiState).copy(loadingState = UiState.LOADED, hasError = true, error = e) }
        }
    }
}

/** Puts today's play and check-in records together for the home screen. */
@Suppress("UNUSED_PARAMETER")
class RecordZipper(completion: Continuation<*>?) :
    suspend (List<PlayRecord>?, List<CheckInRecord>?) -> HomeViewModel.HomeContentHolder {
    /**
     * The lists pass through unchanged; either may be null, and the home screen counts a null list
     * as 0.
     */
    override suspend fun invoke(playRecords: List<PlayRecord>?, checkIns: List<CheckInRecord>?) =
        HomeViewModel.HomeContentHolder(playRecords, checkIns)
}
