package qf

import nas.NasLoginEventBus
import nas.NasRepository

/** What follows a login: the signed-in user loaded, and the login told to the screens that wait for it. */
class LoginUseCase(private val nasRepository: NasRepository, private val nasLoginEventBus: NasLoginEventBus) {
    suspend fun execute() {
        nasRepository.loadUser()
        nasLoginEventBus.loginEvents.postValue(true)
    }
}
