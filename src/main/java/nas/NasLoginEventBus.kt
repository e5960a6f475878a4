package nas

import androidx.lifecycle.MutableLiveData
import jp.co.jaldavan.entry.core.error.ErrorCode

/** Account-service login failures that a screen must answer, by their error code. */
class NasLoginEventBus {
    val events = MutableLiveData<ErrorCode>()

    /** The login state as it changes: true after each login, false after a logout. */
    @JvmField
    val loginEvents = MutableLiveData<Boolean>()
}
