package session

import androidx.lifecycle.LiveData

/** Holds the signed-in session as LiveData (null: no session). */
interface SessionLiveDataHolder {
    /**
     * A star type, so each implementation chooses the value type; UserSession returns
     * LiveData<NaUserV2?>.
     */
    fun asLiveData(): LiveData<*>
}
