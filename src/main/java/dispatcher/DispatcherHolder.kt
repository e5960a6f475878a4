package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for background work (disk and network). */
class DispatcherHolder(val dispatcher: CoroutineDispatcher = Dispatchers.IO)
