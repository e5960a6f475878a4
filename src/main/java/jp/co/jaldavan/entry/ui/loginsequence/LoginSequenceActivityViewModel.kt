/*
 * Runs a login sequence: a state machine moves through the authorization states, and its callbacks
 * post one-shot view effects. login() takes the URL stored by setRedirectUrl and the repository's
 * pending login request, logs in on the IO dispatcher, turns error codes into effects, and holds
 * the loading screen for a minimum time before the navigation events. The UI observes viewEffects
 * and events, each wrapped in Event. The theme flag lives in the SavedStateHandle and reaches the
 * UI through a mediator. Callers should set the redirect URL before calling login.
 */
package jp.co.jaldavan.entry.ui.loginsequence

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiException
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.core.error.ErrorCode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import md.LoginRequest
import md.LoginResult
import nas.NasRepository
import qf.LoginUseCase
import coroutine.CoroutineContextProvider
import ue.Event
import nas.NasLoginEventBus
import event.ViewEvent

/**
 * The coroutine scope is delegated to the provider, so every launch here runs in its context,
 * which onCleared cancels.
 */
class LoginSequenceActivityViewModel(
        savedStateHandle: SavedStateHandle,
        coroutineContextProvider: CoroutineContextProvider,
        private val nasRepository: NasRepository,
        private val nasLoginEventBus: NasLoginEventBus,
        private val loginUseCase: LoginUseCase,
        private val application: Application
) : ViewModel(),
        CoroutineScope by coroutineContextProvider {

    sealed class ViewEffect : ViewEvent {

        data class ShowStopActivity(
                val errorCode: ErrorCode
        ) : ViewEffect()

        data class ShowErrorDialog(
                val errorCode: ErrorCode
        ) : ViewEffect()

        object ShowLoadingScreen : ViewEffect()
        object NavigateToNextScreen : ViewEffect()
        object CloseScreen : ViewEffect()
    }

    sealed class NavigationEvent {
        object Started : NavigationEvent()
        object Completed : NavigationEvent()
    }

    /**
     * Held until login() reads it; while it is null, login() returns without launching.
     */
    private var redirectUrl: String? = null

    var isRetrying = false
    var isRedirecting = false

    val isLoading = MutableLiveData<Boolean>()
    val loginInProgress = MutableLiveData(false)

    var loginSequenceType = LoginSequenceType.USE_DIALOG

    /**
     * The actions object is an inner class, so state transitions call back into this ViewModel's
     * effects and scope.
     */
    private val stateMachine = LoginSequenceStateMachine(LoginSequenceActivityStateMachineActions())

    private val effects = MutableLiveData<Event<ViewEffect>>()
    val viewEffects: LiveData<Event<ViewEffect>>
        get() = effects
    val events = MutableLiveData<Event<NavigationEvent>>()

    /**
     * Backed by the saved-state key with a default of true, so the value survives process
     * recreation.
     */
    val appThemeRed: MutableLiveData<Boolean> = savedStateHandle.getLiveData(IS_APP_THEME_RED, true)
    val appThemeRedMediator = MediatorLiveData<Boolean>()
    private val effectChannel = Channel<Unit>()

    init {
        // Forces false unless the sequence type is BOOT. For example, with USE_DIALOG and a stored
        // true, the mediator emits false. The type is read only when appThemeRed emits, so
        // changing it alone emits nothing.
        appThemeRedMediator.addSource(appThemeRed) { isAppThemeRed ->
            appThemeRedMediator.value = if (loginSequenceType != LoginSequenceType.BOOT) false else isAppThemeRed
        }
    }

    companion object {
        const val IS_APP_THEME_RED = "isAppThemeRed"
    }

    override fun onCleared() {
        // Stops any pending login or effect coroutine once the ViewModel is cleared.
        coroutineContext.cancel()
    }

    fun advanceLoginState() {
        // Only INITIALIZED and WILL_BE_AUTHORIZATION advance. Every other state returns before
        // transitionTo is called.
        stateMachine.transitionTo(
                when (stateMachine.state) {
                    LoginSequenceStateMachine.State.INITIALIZED -> LoginSequenceStateMachine.State.WILL_BE_AUTHORIZATION
                    LoginSequenceStateMachine.State.WILL_BE_AUTHORIZATION -> LoginSequenceStateMachine.State.GOING_TO_AUTHORIZATION
                    else -> return
                }
        )
    }

    /**
     * The bundle may be null, as on a first launch, and is passed through unchanged.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        stateMachine.restore(savedInstanceState)
    }

    fun saveState(outState: Bundle) {
        stateMachine.save(outState)
    }

    fun setRedirectUrl(url: String?) {
        redirectUrl = url
    }

    /**
     * Completes the login with the redirect set by [setRedirectUrl], for the login request the
     * authorization page was opened with. A failed authorization shows the error dialog; any other
     * failure (a banned account, the account service's terms owed) its full-screen error.
     */
    fun login() {
        val url = redirectUrl ?: return
        val loginRequest = nasRepository.loginRequest ?: return
        launch(CoroutineExceptionHandler { _, error ->
            loginInProgress.value = false
            // Back on the screen, as after a closed page: a new login can be asked for.
            stateMachine.transitionTo(LoginSequenceStateMachine.State.ACTIVE)
            // Exceptions that are not ApiException, such as an I/O failure, become
            // AUTHORIZATION_FAILED. A banned account's code therefore leads to ShowStopActivity.
            val errorCode = (error as? ApiException)?.errorCode ?: ErrorCode.AUTHORIZATION_FAILED
            effects.value = Event(
                    if (errorCode == ErrorCode.AUTHORIZATION_FAILED) ViewEffect.ShowErrorDialog(errorCode) else ViewEffect.ShowStopActivity(errorCode)
            )
        }) {
            performLogin(Uri.parse(url), loginRequest)
        }
    }

    private suspend fun performLogin(redirectUrl: Uri, loginRequest: LoginRequest) {
        loginInProgress.value = true
        // Turns the theme off during the login. appThemeRedMediator follows this change, and the
        // close code turns the theme back on.
        appThemeRed.value = false

        events.value = Event(NavigationEvent.Started)
        val startTime = System.currentTimeMillis()

        // A null result has no error, so it goes on to loginUseCase the same way a successful
        // result does.
        val loginResult = withContext<LoginResult?>(Dispatchers.IO) {
            nasRepository.login(redirectUrl, loginRequest)
        }

        val loginError = loginResult?.error
        if (loginError != null) {
            // 12 closes the login screen, 2 means the account is banned
            when (loginError.code) {
                12 -> {
                    effects.value = Event(ViewEffect.CloseScreen)
                    // An INITIALIZED machine is left as it is. Any other state returns to ACTIVE.
                    if (stateMachine.state != LoginSequenceStateMachine.State.INITIALIZED) {
                        stateMachine.transitionTo(LoginSequenceStateMachine.State.ACTIVE)
                    }
                    loginInProgress.value = false
                    appThemeRed.value = true
                    return
                }
                // The exception propagates to the caller (login's handler). Any code other than 12
                // or 2 becomes AUTHORIZATION_FAILED.
                2 -> throw ApiException(ErrorCode.INVALID_GRANT_FAILED_BANNED)
                else -> throw ApiException(ErrorCode.AUTHORIZATION_FAILED)
            }
        }
        // Runs only after an error-free result. If it throws, login's handler maps the exception
        // like any other failure.
        loginUseCase.execute()

        val elapsedTime = System.currentTimeMillis() - startTime
        val minimumLoadingDuration = application.resources.getInteger(R.integer.time_login_loading_minimum_duration)
        val pauseDuration = application.resources.getInteger(R.integer.time_middle)

        // Keeps the loading screen for at least the sum of both durations. For example, with 1000
        // and 300 and 400 ms elapsed, it waits 900 ms. With 1500 ms elapsed, it does not wait.
        if (elapsedTime < minimumLoadingDuration + pauseDuration) {
            delay(minimumLoadingDuration + pauseDuration - elapsedTime)
        }
        events.value = Event(NavigationEvent.Completed)

        // A second pause after Completed, before NavigateToNextScreen is posted.
        val waitToCloseViewDuration = application.resources.getInteger(R.integer.time_middle).toLong()

        delay(waitToCloseViewDuration)
        effects.value = Event(ViewEffect.NavigateToNextScreen)
    }

    inner class LoginSequenceActivityStateMachineActions : LoginSequenceStateMachine.Actions {

        override fun goToAuthorization() {
            launch {
                // Waits up to 100 ms for a signal on effectChannel. On timeout it returns null,
                // and the loading screen is shown anyway.
                withTimeoutOrNull(100) {
                    effectChannel.receive()
                }
                effects.value = Event(ViewEffect.ShowLoadingScreen)
            }

        }

        override fun cancel() {
            effects.value = Event(ViewEffect.CloseScreen)
            // CloseScreen is posted right away. The transition back to ACTIVE is queued on the
            // main dispatcher and skipped if the machine is still INITIALIZED.
            launch(Dispatchers.Main) {
                if (stateMachine.state != LoginSequenceStateMachine.State.INITIALIZED) {
                    stateMachine.transitionTo(LoginSequenceStateMachine.State.ACTIVE)
                }
            }
        }
    }
}
