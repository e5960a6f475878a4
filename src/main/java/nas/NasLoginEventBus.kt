package nas

import androidx.lifecycle.MutableLiveData
import event.EventChannel
import event.StatusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import jp.co.jaldavan.entry.core.error.ErrorCode

/** Account-service login failures that a screen must answer, by their error code. */
class NasLoginEventBus {
    /**
     * LiveData keeps the last code, so an observer that subscribes late still receives it.
     */
    val events = MutableLiveData<ErrorCode>()

    /** The session's changes (logged out, logged in): events, which a screen observes with [EventChannel.observeEvent] to hear each once. */
    val loginStatus = EventChannel<StatusEvent>(CoroutineScope(Dispatchers.Main))

    /** The same changes, under the name the account-terms screen reads them by. */
    @JvmField
    val loginEvents = loginStatus
}
