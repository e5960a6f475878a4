package app.entry.shared.core.common.job

import androidx.lifecycle.MutableLiveData

/** On a job's failure, sets [target] to whether [detect] holds for the cause; a job that ends well leaves it. */
class ExceptionDetectorCallback(
    private val detect: (Throwable) -> Boolean,
    private val target: MutableLiveData<Boolean>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // postValue, so this may run on any thread; the value lands later on the main thread.
        if (cause != null) target.postValue(detect(cause))
    }
}
