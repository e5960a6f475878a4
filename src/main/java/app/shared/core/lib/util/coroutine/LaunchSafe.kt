/*
 * Declares the coroutine helpers as extension members of an interface, so a class implementing it
 * has them in scope on any CoroutineScope or Flow; LaunchSafeImpl supplies the two abstract ones.
 */
package app.shared.core.lib.util.coroutine

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Launches whose failure ends the job (seen by invokeOnCompletion) without crashing the app. */
interface LaunchSafe {
    fun CoroutineScope.launchSafe(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job

    fun <T> Flow<T>.asLiveDataSafeIn(scope: CoroutineScope): LiveData<T>

    /** Runs [block] once the owner is created. */
    @Suppress("DEPRECATION")
    fun LifecycleCoroutineScope.launchWhenCreatedSafe(block: suspend CoroutineScope.() -> Unit): Job = launchWhenCreated(block)
}

class LaunchSafeImpl : LaunchSafe {
    /**
     * The empty CoroutineExceptionHandler swallows an uncaught failure instead of passing it to
     * the thread's handler, while the job still completes with the cause. The handler only takes
     * effect where the coroutine is a root or its parent is a supervisor; otherwise the failure
     * still passes to the parent.
     */
    override fun CoroutineScope.launchSafe(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
        launch(context + CoroutineExceptionHandler { _, _ -> }, start, block)

    /**
     * Collects the flow in the scope's context; asLiveData stops collecting a short while after
     * the last observer leaves and starts again for the next one.
     */
    override fun <T> Flow<T>.asLiveDataSafeIn(scope: CoroutineScope): LiveData<T> = asLiveData(scope.coroutineContext)
}
