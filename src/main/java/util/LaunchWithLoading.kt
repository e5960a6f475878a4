package util

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [block], setting [isLoading] once it has run for [delayMillis] (at once when 0), and
 * clearing it when the block ends, however it ends.
 */
fun CoroutineScope.launchWithLoading(
    isLoading: MutableLiveData<Boolean>,
    delayMillis: Long = 0L,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val loader = launch {
        // With delayMillis 0 the delay returns at once.
        delay(delayMillis)
        isLoading.value = true
    }
    return launch {
        try {
            block()
        } finally {
            // Cancelling the loader keeps a block that ends quickly from ever showing the
            // indicator.
            loader.cancel()
            // Set to false even when it never went true.
            isLoading.value = false
        }
    }
}
