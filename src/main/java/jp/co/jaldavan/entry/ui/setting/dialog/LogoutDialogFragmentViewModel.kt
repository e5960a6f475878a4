/*
 * Backs the logout confirmation dialog. logout() is suspending, so the caller supplies the
 * coroutine. It waits for the repository logout and then sends a LoggedOut event through a channel
 * tied to this ViewModel's delegated scope.
 */
package jp.co.jaldavan.entry.ui.setting.dialog

import logout.LogoutRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import event.EventChannel
import event.ViewEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import coroutine.CoroutineContextProvider

@HiltViewModel
class LogoutDialogFragmentViewModel @Inject constructor(
    private val logoutRepository: LogoutRepository,
    private val scopeProvider: CoroutineContextProvider,
) : ViewModel(), CoroutineScope by scopeProvider {
    /**
     * Each state exposes one shared instance, which is reused instead of creating a new object.
     */
    sealed class LogoutState : ViewEvent {
        class Idle : LogoutState() {
            companion object {
                val instance = Idle()
            }
        }
        class LoggedOut : LogoutState() {
            companion object {
                val instance = LoggedOut()
            }
        }
    }

    val uiState = EventChannel<LogoutState>(this)
    val loading = MutableLiveData(true)

    suspend fun logout() {
        loading.value = false
        logoutRepository.logout()
        // This is sent only after logoutRepository.logout() returns. If that call throws, no
        // LoggedOut event is emitted.
        uiState.send(LogoutState.LoggedOut.instance)
    }
}
