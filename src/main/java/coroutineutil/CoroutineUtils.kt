package coroutineutil

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [block] in [dispatcher] with [loading] set, kept set at least [delayMillis] so the indicator doesn't flicker. */
fun CoroutineScope.launchWithDelay(
    dispatcher: CoroutineScope,
    loading: MutableLiveData<Boolean>,
    delayMillis: Long,
    block: suspend CoroutineScope.() -> Unit
): Job = dispatcher.launch {
    // Wall-clock time, so a clock change during block lengthens or shortens the wait.
    val startTime = System.currentTimeMillis()
    loading.value = true
    try {
        block()
    } finally {
        try {
            // Waits out the rest of the minimum. For example, with 500 ms and a 200 ms block it
            // waits 300. A zero or negative remainder returns at once.
            delay(delayMillis - (System.currentTimeMillis() - startTime))
        } finally {
            loading.value = false
        }
    }
}
