package session

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nas.NasRepository
import playrecord.PlayRecord

/** The signed-in user's data kept for this run: the user, and the play history (null until loaded). */
class UserSession(private val nasRepository: NasRepository) : SessionLiveDataHolder {
    /**
     * Null means not loaded yet; an empty list means loaded, with no records.
     */
    private val playHistory = MutableStateFlow<List<PlayRecord>?>(null)

    override fun asLiveData(): LiveData<NaUserV2?> = nasRepository.getNaUser()

    fun sessionFlow(): Flow<NaUserV2?> = nasRepository.getNaUser().asFlow()

    fun getPlayHistoryFlow(): StateFlow<List<PlayRecord>?> = playHistory

    /**
     * Replaces the whole history. The StateFlow skips a list equal to the current one.
     */
    fun setPlayHistory(records: List<PlayRecord>) {
        playHistory.value = records
    }
}
