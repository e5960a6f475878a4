package launcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import util.launchWithLoading as launchLoading

/** Coroutine helpers for view models, as extensions in scope where a view model delegates to [ScopeLauncherImpl]. */
interface CoroutineLauncher {
    /** Runs [block], showing [isLoading] once it has run [delayMillis] and clearing it at the end. */
    fun CoroutineScope.launchWithLoading(isLoading: MutableLiveData<Boolean>, delayMillis: Long = 0L, block: suspend CoroutineScope.() -> Unit): Job

    /** The flow as LiveData, collected in [scope]. */
    fun <T> Flow<T>.asLiveData(scope: CoroutineScope): LiveData<T>
}

class ScopeLauncherImpl : CoroutineLauncher {
    override fun CoroutineScope.launchWithLoading(isLoading: MutableLiveData<Boolean>, delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
        launchLoading(isLoading, delayMillis, block)

    override fun <T> Flow<T>.asLiveData(scope: CoroutineScope): LiveData<T> = asLiveData(scope.coroutineContext)
}
