package scope

import kotlin.coroutines.CoroutineContext

/** Owns a coroutine context that its event channels run in. */
interface ScopeOwner {
    /**
     * A CoroutineContext, not a CoroutineScope, despite its name.
     */
    val scope: CoroutineContext
}
