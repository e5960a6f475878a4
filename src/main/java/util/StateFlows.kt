package util

import event.EventChannel
import kotlinx.coroutines.CoroutineScope
import scope.ScopeOwner

/** An event channel that delivers in [owner]'s scope. */
fun <T> createEventChannel(owner: ScopeOwner): EventChannel<T> = EventChannel(CoroutineScope(owner.scope))
