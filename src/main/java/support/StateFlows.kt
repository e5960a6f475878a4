@file:JvmName("StateFlowsKt")

package support

import event.EventChannel
import jp.co.jaldavan.entry.core.error.ErrorCode
import kotlinx.coroutines.CoroutineScope

/** What a full-screen error shows of [errorCode]: its code as the user quotes it. */
fun toErrorMessage(errorCode: ErrorCode): String = errorCode.displayCode

/**
 * Each call makes a new channel on [scope].
 */
fun <T> createEventChannel(scope: CoroutineScope) = EventChannel<T>(scope)
