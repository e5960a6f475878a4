package session

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playrecord.PlayRecord

/** The signed-in user's data kept for this run: the play history (null until loaded). */
class UserSession {
    private val playHistory = MutableStateFlow<List<PlayRecord>?>(null)

    fun getPlayHistoryFlow(): StateFlow<List<PlayRecord>?> = playHistory

    fun setPlayHistory(records: List<PlayRecord>) {
        playHistory.value = records
    }
}
