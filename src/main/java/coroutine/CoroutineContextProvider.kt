package coroutine

import errorhandling.ErrorController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A view model's own scope: main thread, one failing child doesn't cancel the others, and a failure that
 * nothing catches goes to [ErrorController]. The graph gives each view model a new one.
 */
open class CoroutineContextProvider(errorController: ErrorController) : CoroutineScope {
    /**
     * The handler only sees failures of jobs started with launch directly in this scope. An async
     * failure stays in its Deferred.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, error -> errorController.report(error) }
}
