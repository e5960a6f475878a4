/*
 * Runs the app's boot sequence and turns its outcome into one-shot view events. startBootSequence
 * launches a coroutine in the injected scope, asks bootStateChecker for a result, maps it to a
 * BootEvent and posts it on viewEvents. initJobs is handed to the checker as a callback; it starts
 * a separate coroutine on the holder's dispatcher that sets the analytics and crash-report user id
 * with an opt-in flag, marks marketing track types and refreshes received favourites. Exceptions
 * escaping the boot coroutine go to ExceptionHandler, which either posts an error-dialog event or
 * reports them.
 */
package jp.co.jaldavan.entry.ui.bootsequence

import androidx.lifecycle.ViewModel
import api.ApiException
import api.ignoredClientDigits
import api.ignoredDigits
import api.ignoredServerDigits
import api.isIgnoredCategory
import api.isIgnoredCode
import api.isIgnoredStatus
import coroutine.CoroutineContextProvider
import dispatcher.DispatcherHolder
import errorhandling.ErrorController
import event.EventChannel
import event.ViewEvent
import favorite.FavRepository
import analytics.AnalyticsWrapper
import firebase.FirebaseCrashlyticsWrapper
import jp.co.jaldavan.entry.core.error.ErrorCode
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import marketing.MarketingCloudRepository
import marketing.TrackType
import nas.NasLoginEventBus
import storage.FirstAgreedStorage
import storage.UseOfDataStorage
import usecase.BootStateChecker

class BootActivityViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    private val bootStateChecker: BootStateChecker,
    private val errorController: ErrorController,
    private val dispatcherHolder: DispatcherHolder,
    private val favRepository: FavRepository,
    nasLoginEventBus: NasLoginEventBus,
    private val useOfDataStorage: UseOfDataStorage,
    private val firebaseAnalyticsWrapper: AnalyticsWrapper,
    private val firebaseCrashlyticsWrapper: FirebaseCrashlyticsWrapper,
    private val firstAgreedStorage: FirstAgreedStorage,
    private val marketingCloudRepository: MarketingCloudRepository
) : ViewModel(), CoroutineScope by coroutineContextProvider {

    val nasLoginEvents = nasLoginEventBus.events

    val viewEvents = EventChannel<BootEvent>(this)

    private val exceptionHandler = ExceptionHandler()

    fun startBootSequence() {
        launch(exceptionHandler) {
            // The checker receives initJobs as a lambda, so whether and when those jobs start is
            // decided inside check, not here.
            val event = when (val result = bootStateChecker.check { initJobs() }) {
                BootStateChecker.Result.Ok -> BootEvent.NavigateToTop
                BootStateChecker.Result.Loading -> BootEvent.ShowLoading
                is BootStateChecker.Result.GooglePlay -> BootEvent.ShowGooglePlayDialog(result.resultCode)
            }
            viewEvents.value = event
        }
    }

    private fun initJobs() {
        // This launch runs on the ViewModel scope, not as a child of the boot coroutine, so it
        // does not carry exceptionHandler.
        launch(dispatcherHolder.dispatcher) {
            initLoggerUserData()
            updateLatestDisaster()
        }
    }

    private suspend fun initLoggerUserData() {
        // A null registration or userId still continues with a null id, but a thrown error is
        // reported and the return exits initLoggerUserData, skipping the opt-in, analytics and
        // marketing steps.
        val userId = runCatching {
            favRepository.getRegistrationFetchAndSave()?.userId
        }.onFailure { error ->
            errorController.report(error)
            return
        }.getOrNull()

        val isOptIn = runCatching {
            // The flag is false only when consent was already agreed and the stored opt-in is
            // false; before agreement it is forced to true. Example: isAgreed=true, isOptIn=false
            // gives false.
            val request =
                if (!firstAgreedStorage.isAgreed) {
                    true
                } else if (useOfDataStorage.isOptIn) {
                    true
                } else {
                    false
                }
            // The computed value is written back, so storage always matches what the wrappers
            // receive.
            useOfDataStorage.setOptIn(request)
            request
        }.onFailure { error ->
            errorController.report(error)
            return
        }.getOrNull() ?: false

        // Both wrappers get the same id and flag.
        firebaseAnalyticsWrapper.setUserId(userId, isOptIn)
        firebaseCrashlyticsWrapper.setUserId(userId, isOptIn)

        marketingCloudRepository.run {
            setDateTo(TrackType.OPEN_APP)
            setDateTo(TrackType.INFORM_STATUS)
            setDateTo(TrackType.CLICK)
        }
    }

    /**
     * Any failure is only reported; the fetched value is discarded.
     */
    private suspend fun updateLatestDisaster() {
        runCatching { favRepository.getFavReceived() }
            .onFailure { errorController.report(it) }
    }

    /**
     * Keyed by CoroutineExceptionHandler so launch uses it as the scope's handler; being inner
     * lets it post to viewEvents.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Error codes outside the ignored groups open a dialog; everything else is reported.
            (exception as? ApiException)?.errorCode?.takeUnless {
                // Throwables that are not ApiException, or that have no errorCode, also fall to
                // the elvis branch and are reported; the let branch yields Unit, so a shown dialog
                // is never reported as well.
                isIgnoredCode(it) || isIgnoredCategory(it) || isIgnoredStatus(it) ||
                    it.digit3 in ignoredDigits || it.digit3 in ignoredServerDigits ||
                    it.digit3 in ignoredClientDigits
            }?.let {
                viewEvents.value = BootEvent.OpenErrorDialog(it)
            } ?: errorController.report(exception)
        }
    }

    sealed class BootEvent : ViewEvent {
        object NavigateToTop : BootEvent()
        object ShowLoading : BootEvent()
        data class OpenErrorDialog(val errorCode: ErrorCode) : BootEvent()
        data class ShowGooglePlayDialog(val googlePlayResultCode: Int) : BootEvent()
    }
}
