package app.shared.core.lib.util.job

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

/** Sets [target] when this job fails with an exception that [predicate] accepts. */
fun Job.withExceptionDetector(predicate: (Throwable) -> Boolean, target: MutableLiveData<Boolean>) {
    // A null cause means normal completion. target.value may only be set on the main thread, so
    // the job must complete there.
    invokeOnCompletion { cause -> if (cause != null && predicate(cause)) target.value = true }
}
