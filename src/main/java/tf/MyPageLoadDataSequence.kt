package tf

import api.ApiException
import checkin.CheckInRecordCaches
import checkin.CheckInRepository
import nas.NasRepository
import playrecordcache.PlayRecordCaches

/**
 * Loads what My Page shows into the caches: the play history and the check-in records; and the user's
 * check-in standing, which the user's check-in QR screen shows (a sign-in loads it too, but a user signed
 * in on an earlier run has not signed in this run). The standing is left as it was when the backend
 * can't give it.
 */
class MyPageLoadDataSequence(
    private val playRecordCaches: PlayRecordCaches,
    private val checkInRecordCaches: CheckInRecordCaches,
    private val nasRepository: NasRepository,
    private val checkInRepository: CheckInRepository,
) {
    suspend fun load() {
        // Play history, then check-ins, then the standing; a failure in either cache stops the
        // rest.
        playRecordCaches.refresh()
        checkInRecordCaches.refresh()
        try {
            // Only an ApiException is swallowed; any other failure reaches the caller.
            nasRepository.setUserState(checkInRepository.getUserState(nasRepository.getUserId()))
        } catch (e: ApiException) {
        }
    }

    /** The user's reload from the load-failed page: the same requests. */
    suspend fun refresh() = load()
}
