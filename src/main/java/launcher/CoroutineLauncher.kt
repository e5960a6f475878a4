package launcher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.plus
import util.launchWithLoading as launchLoading
import kotlinx.coroutines.launch as launchIn

/** Coroutine helpers for view models, as extensions in scope where a view model delegates to [ScopeLauncherImpl]. */
interface CoroutineLauncher {
    /** Runs [block], showing [isLoading] once it has run [delayMillis] and clearing it at the end. */
    fun CoroutineScope.launchWithLoading(isLoading: MutableLiveData<Boolean>, delayMillis: Long = 0L, block: suspend CoroutineScope.() -> Unit): Job =
        launchLoading(isLoading, delayMillis, block)

    /** The flow as LiveData, collected in [scope]. */
    fun <T> Flow<T>.asLiveData(scope: CoroutineScope): LiveData<T>

    fun <T> Flow<T>.toLiveData(scope: CoroutineScope): LiveData<T> = asLiveData(scope)

    fun CoroutineScope.launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchIn(context, start, block)

    /** Runs [block] while this owner's lifecycle lasts. */
    fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launchIn(block = block)

    fun CoroutineScope.launchWithLoading(
        isLoading: MutableLiveData<Boolean>, delayMillis: Long, context: CoroutineContext, start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = (this + context).launchLoading(isLoading, delayMillis, block)

    /** Runs [block] in [scope], as a screen launches its work. */
    operator fun invoke(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launchIn(context, start, block)

    /** The flow as LiveData, collected in [scope] (the same as [asLiveData]). */
    fun <T> Flow<T>.launchLiveData(scope: CoroutineScope): LiveData<T> = asLiveData(scope)

    /** Runs [block]; a failure other than cancellation ends it without reaching the scope. */
    fun CoroutineScope.launchSafely(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
        launchIn(context, start) {
            try {
                block()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
            }
        }
}

class ScopeLauncherImpl : CoroutineLauncher {
    override fun CoroutineScope.launchWithLoading(isLoading: MutableLiveData<Boolean>, delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
        launchLoading(isLoading, delayMillis, block)

    override fun <T> Flow<T>.asLiveData(scope: CoroutineScope): LiveData<T> = asLiveData(scope.coroutineContext)
}
