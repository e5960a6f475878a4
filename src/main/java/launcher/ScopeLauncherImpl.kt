package launcher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch as launchJob

/** The app's [CoroutineLauncher]. */
class ScopeLauncherImpl : CoroutineLauncher {
    override fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launchJob(block = block)

    override fun CoroutineScope.launch(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
        launchJob(context, start, block)

    override fun <T> Flow<T>.toLiveData(coroutineScope: CoroutineScope): LiveData<T> = asLiveData(coroutineScope.coroutineContext)

    override fun CoroutineScope.launchWithLoading(
        isLoading: MutableLiveData<Boolean>,
        loadingDelay: Long,
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val indicator = launchJob(context) {
            delay(loadingDelay)
            isLoading.value = true
        }
        return launchJob(context, start) {
            try {
                block()
            } finally {
                indicator.cancel()
                isLoading.value = false
            }
        }
    }
}
