package qf

import api.ApiException
import checkin.CheckInRepository
import event.Status
import event.StatusEvent
import nas.NasLoginEventBus
import nas.NasRepository

/**
 * What follows a login: the signed-in user loaded with the user's check-in standing (left unknown
 * when the backend can't give it), and the login told to the screens that wait for it.
 */
class LoginUseCase(
    private val nasRepository: NasRepository,
    private val nasLoginEventBus: NasLoginEventBus,
    private val checkInRepository: CheckInRepository,
) {
    suspend fun execute() {
        nasRepository.loadUser()
        // An ApiException only leaves the check-in state unset, and the login still goes on. Other
        // exceptions propagate and skip the login event.
        try {
            nasRepository.setUserState(checkInRepository.getUserState(nasRepository.getUserId()))
        } catch (e: ApiException) {
        }
        // Posted last, once the user is loaded. postValue may be called off the main thread.
        nasLoginEventBus.loginStatus.postValue(StatusEvent(Status.LOGGED_IN))
    }
}
