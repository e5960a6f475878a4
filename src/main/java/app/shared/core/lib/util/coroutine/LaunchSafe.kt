package app.shared.core.lib.util.coroutine

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Launches whose failure ends the job (seen by invokeOnCompletion) without crashing the app. */
interface LaunchSafe {
    fun CoroutineScope.launchSafe(block: suspend CoroutineScope.() -> Unit): Job

    fun <T> Flow<T>.asLiveDataSafeIn(scope: CoroutineScope): LiveData<T>
}

class LaunchSafeImpl : LaunchSafe {
    override fun CoroutineScope.launchSafe(block: suspend CoroutineScope.() -> Unit): Job = launch(CoroutineExceptionHandler { _, _ -> }, block = block)

    override fun <T> Flow<T>.asLiveDataSafeIn(scope: CoroutineScope): LiveData<T> = asLiveData(scope.coroutineContext)
}
