package nas

import androidx.lifecycle.MutableLiveData
import event.StatusEvent
import jp.co.jaldavan.entry.core.error.ErrorCode

/** Account-service login failures that a screen must answer, by their error code. */
class NasLoginEventBus {
    val events = MutableLiveData<ErrorCode>()

    /** The session's changes (logged out, logged in). */
    val loginStatus = MutableLiveData<StatusEvent>()

    /** The same changes, under the name the account-terms screen reads them by. */
    @JvmField
    val loginEvents = loginStatus
}
