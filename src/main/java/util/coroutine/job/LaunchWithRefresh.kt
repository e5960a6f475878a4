package util.coroutine.job

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [block] with [refreshing] set, kept for at least [minimumMillis] so the indicator does not
 * flash. A failure ends the job with its cause (for the job's completion handlers to read).
 */
fun CoroutineScope.launchWithRefresh(
    refreshing: MutableLiveData<Boolean>,
    minimumMillis: Long,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(CoroutineExceptionHandler { _, _ -> }) {
    // setValue, so the job must start on the main thread.
    refreshing.value = true
    val start = System.currentTimeMillis()
    try {
        block()
    } finally {
        val rest = minimumMillis - (System.currentTimeMillis() - start)
        // With minimumMillis 500 and a block of 200ms, it waits 300ms more. runCatching keeps a
        // cancelled delay from skipping the reset below.
        if (rest > 0) runCatching { delay(rest) }
        refreshing.value = false
    }
}
