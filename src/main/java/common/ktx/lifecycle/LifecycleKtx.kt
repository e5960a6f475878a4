package common.ktx.lifecycle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.EventChannel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The view model's event stream to its screen. */
fun <T> ViewModel.createEventLiveData(): EventChannel<T> = EventChannel(viewModelScope)

/**
 * Runs [block], showing [progress] once it has run [delayMillis] (a quick load shows no indicator).
 * A failure ends the job with its cause, for the job's watchers to answer; it is not rethrown.
 */
fun CoroutineScope.launchWithProgress(progress: MutableLiveData<Boolean>, delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
    launch(CoroutineExceptionHandler { _, _ -> }) {
        // A child of the launched job, so it is cancelled with it. It never sets true if block
        // ends before delayMillis.
        val indicator = launch {
            delay(delayMillis)
            progress.value = true
        }
        try {
            block()
        } finally {
            // Cancelled before clearing, so an indicator that has not yet fired cannot set true
            // after the false below.
            indicator.cancel()
            progress.value = false
        }
    }

/** [flag] is true while this job runs. */
fun Job.bindActiveState(flag: MutableLiveData<Boolean>) {
    // Takes the job's current state first, so a job that has already finished leaves the flag
    // false.
    flag.value = isActive
    // Cleared however the job ends: success, failure or cancellation.
    invokeOnCompletion { flag.value = false }
}
