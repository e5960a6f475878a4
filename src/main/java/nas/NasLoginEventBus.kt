package nas

import androidx.lifecycle.MutableLiveData
import event.EventChannel
import event.StatusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import jp.co.jaldavan.entry.core.error.ErrorCode

/** Account-service login failures that a screen must answer, by their error code. */
class NasLoginEventBus {
    val events = MutableLiveData<ErrorCode>()

    /** The session's changes (logged out, logged in), each told once to the screens observing then. */
    val loginStatus: MutableLiveData<StatusEvent> = EventChannel(CoroutineScope(Dispatchers.Main))
}
