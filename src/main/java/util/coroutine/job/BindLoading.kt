package util.coroutine.job

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

/** Keeps [loading] true while this job runs. */
fun Job.bindLoading(loading: MutableLiveData<Boolean>) {
    // false at once if the job has already ended.
    loading.value = isActive
    // postValue, because the completion handler may run on any thread.
    invokeOnCompletion { loading.postValue(false) }
}
