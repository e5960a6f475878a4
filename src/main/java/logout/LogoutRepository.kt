/*
 * Logs out of the account service, then posts a LOGGED_OUT status to screens observing the login
 * status.
 */
package logout

import event.Status
import event.StatusEvent
import nas.NasLoginEventBus
import nas.NasRepository

/** Ends the account session. */
class LogoutRepository(private val nasRepository: NasRepository, private val nasLoginEventBus: NasLoginEventBus) {
    fun logout() {
        nasRepository.logout()
        nasLoginEventBus.loginStatus.postValue(StatusEvent(Status.LOGGED_OUT))
    }
}
