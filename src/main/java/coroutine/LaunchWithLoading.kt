package coroutine

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A job of [launchWithLoading]: [onError] is told how it ended (its error, or null when it succeeded). */
class LoadingJob(private val job: Job) : Job by job {
    /**
     * The handler also runs on cancellation, with a CancellationException. Null means block
     * completed normally.
     */
    fun onError(handler: (Throwable?) -> Unit): LoadingJob = apply { job.invokeOnCompletion(handler) }
}

/** Runs [block]; [loading] is true while it runs once it has taken longer than [delayMillis]. */
fun CoroutineScope.launchWithLoading(
    loading: MutableLiveData<Boolean>,
    delayMillis: Long,
    block: suspend CoroutineScope.() -> Unit,
): LoadingJob {
    // A sibling of the returned job, not a child. Cancelling the returned job stops it only
    // through the finally below.
    val indicator = launch {
        delay(delayMillis)
        loading.value = true
    }
    return LoadingJob(launch {
        try {
            block()
        } finally {
            // Cancelled first, so a delay that has just ended cannot set true after the false
            // below.
            indicator.cancel()
            loading.value = false
        }
    })
}
