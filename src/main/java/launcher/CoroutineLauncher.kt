package launcher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** How a view model starts its coroutines; view models take it by delegation from [ScopeLauncherImpl]. */
interface CoroutineLauncher {
    /** Runs [block] while the owner's lifecycle lasts. */
    fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job

    fun CoroutineScope.launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job

    /** The flow's values as LiveData, collected in [coroutineScope]. */
    fun <T> Flow<T>.toLiveData(coroutineScope: CoroutineScope): LiveData<T>

    /** Runs [block]; [isLoading] is true from [loadingDelay] ms after the start until it ends. */
    fun CoroutineScope.launchWithLoading(
        isLoading: MutableLiveData<Boolean>,
        loadingDelay: Long = 0L,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job
}
