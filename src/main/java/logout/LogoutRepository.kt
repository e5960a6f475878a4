package logout

import nas.NasRepository

/** Ends the user's session with the account service. */
class LogoutRepository(private val nasRepository: NasRepository) {
    suspend fun logout() = nasRepository.logout()
}
