package session

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import nas.NasRepository
import playrecord.PlayRecord
import playrecordcache.PlayRecordCaches

/** The signed-in user's session and their play history. */
class UserSession(private val nasRepository: NasRepository, private val playRecordCaches: PlayRecordCaches) : SessionLiveDataHolder {
    override fun asLiveData(): LiveData<NaUserV2?> = nasRepository.user

    fun sessionFlow(): Flow<NaUserV2?> = nasRepository.user.asFlow()

    /** The user's play records (null before the first load). */
    fun getPlayHistoryFlow(): StateFlow<List<PlayRecord>?> = playRecordCaches.getPlayRecordsFlow()
}
