package qf

import event.Status
import event.StatusEvent
import nas.NasLoginEventBus
import nas.NasRepository

/** What follows a login: the signed-in user loaded, and the login told to the screens that wait for it. */
class LoginUseCase(private val nasRepository: NasRepository, private val nasLoginEventBus: NasLoginEventBus) {
    suspend fun execute() {
        nasRepository.loadUser()
        nasLoginEventBus.loginStatus.postValue(StatusEvent(Status.LOGGED_IN))
    }
}
