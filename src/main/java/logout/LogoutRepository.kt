package logout

import nas.NasLoginEventBus
import nas.NasRepository

/** Ends the account session. */
class LogoutRepository(private val nasRepository: NasRepository, private val nasLoginEventBus: NasLoginEventBus) {
    fun logout() {
        nasRepository.logout()
        nasLoginEventBus.loginEvents.postValue(false)
    }
}
