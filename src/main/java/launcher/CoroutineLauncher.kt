package launcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** How view models start their work. */
interface CoroutineLauncher {
    /** Runs [block] with [isLoading] set, kept set at least [delayMillis] so the indicator doesn't flicker. */
    fun CoroutineScope.launchWithLoading(
        isLoading: MutableLiveData<Boolean>,
        delayMillis: Long,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job

    fun CoroutineScope.launchWithContext(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job

    fun <T> Flow<T>.asLiveData(coroutineScope: CoroutineScope): LiveData<T>
}

open class ScopeLauncherImpl : CoroutineLauncher {
    override fun CoroutineScope.launchWithLoading(
        isLoading: MutableLiveData<Boolean>,
        delayMillis: Long,
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch(context, start) {
        val startTime = System.currentTimeMillis()
        isLoading.value = true
        try {
            block()
        } finally {
            delay(delayMillis - (System.currentTimeMillis() - startTime))
            isLoading.value = false
        }
    }

    override fun CoroutineScope.launchWithContext(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
        launch(context, start, block)

    override fun <T> Flow<T>.asLiveData(coroutineScope: CoroutineScope): LiveData<T> = asLiveData(coroutineScope.coroutineContext)
}

/** The same launcher, under the name some view models take it by. */
class CoroutineLauncherImpl : ScopeLauncherImpl()
