package launcher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import errorhandling.ErrorController
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.plus
import util.launchWithLoading as launchLoading
import kotlinx.coroutines.launch as launchIn

/**
 * Coroutine helpers for view models, as extensions in scope where a view model delegates to [ScopeLauncherImpl].
 * What they launch ends with its failure (completion handlers see it), and [errorHandler] takes the failure
 * that nothing catches, so it doesn't reach the thread.
 */
interface CoroutineLauncher {
    /**
     * The default adds no handler. ScopeLauncherImpl overrides it to report to ErrorController.
     */
    val errorHandler: CoroutineContext get() = EmptyCoroutineContext

    /** Runs [block], showing [isLoading] once it has run [delayMillis] and clearing it at the end. */
    fun CoroutineScope.launchWithLoading(isLoading: MutableLiveData<Boolean>, delayMillis: Long = 0L, block: suspend CoroutineScope.() -> Unit): Job =
        (this + errorHandler).launchLoading(isLoading, delayMillis, block)

    /** The flow as LiveData, collected in [scope]. */
    fun <T> Flow<T>.asLiveData(scope: CoroutineScope): LiveData<T>

    /**
     * Another name for asLiveData; it collects in the same way.
     */
    fun <T> Flow<T>.toLiveData(scope: CoroutineScope): LiveData<T> = asLiveData(scope)

    /**
     * errorHandler comes first, so a handler passed in context replaces it, since the right-hand
     * element wins when contexts are added.
     */
    fun CoroutineScope.launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchIn(errorHandler + context, start, block)

    /** Runs [block] while this owner's lifecycle lasts. */
    fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launchIn(errorHandler, block = block)

    /**
     * context is added last, so a handler in it overrides errorHandler.
     */
    fun CoroutineScope.launchWithLoading(
        isLoading: MutableLiveData<Boolean>, delayMillis: Long, context: CoroutineContext, start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = (this + errorHandler + context).launchLoading(isLoading, delayMillis, block)

    /** Runs [block] in [scope], as a screen launches its work. */
    operator fun invoke(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launchIn(errorHandler + context, start, block)

    /** The flow as LiveData, collected in [scope] (the same as [asLiveData]). */
    fun <T> Flow<T>.launchLiveData(scope: CoroutineScope): LiveData<T> = asLiveData(scope)

    /** Runs [block]; a failure other than cancellation ends it without reaching the scope. */
    fun CoroutineScope.launchSafely(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
        launchIn(context, start) {
            try {
                block()
            } catch (e: Exception) {
                // Cancellation is rethrown so the job still cancels with its scope. Any other
                // Exception is dropped without reaching errorHandler. An Error, not being an
                // Exception, still propagates.
                if (e is kotlinx.coroutines.CancellationException) throw e
            }
        }
}

/** The launcher the graph gives view models: failures go to [ErrorController], as on the view-model scope. */
class ScopeLauncherImpl(errorController: ErrorController) : CoroutineLauncher {
    /**
     * Every failure that reaches this handler goes to ErrorController.report.
     */
    override val errorHandler: CoroutineContext = CoroutineExceptionHandler { _, error -> errorController.report(error) }

    /**
     * Collection uses the scope's context, with its dispatcher and job.
     */
    override fun <T> Flow<T>.asLiveData(scope: CoroutineScope): LiveData<T> = asLiveData(scope.coroutineContext)
}
