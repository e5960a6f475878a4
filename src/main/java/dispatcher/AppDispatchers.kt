package dispatcher

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The dispatchers for disk and network work ([io]) and for computing ([default]). */
class AppDispatchers(val io: CoroutineContext = Dispatchers.IO, val default: CoroutineContext = Dispatchers.Default)
