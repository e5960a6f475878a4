package app.core.shared.common.ui.setting

import jp.co.jaldavan.entry.ui.setting.AccountSettingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What the settings list does on each resume: brings the session and the push setting up to date. */
class ResumeRefreshBlock(private val viewModel: AccountSettingViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The push flag is read only after the session refresh returns.
     */
    private val block: suspend CoroutineScope.() -> Unit = {
        viewModel.refreshIdToken.invoke()
        viewModel.pushEnabled.value = viewModel.nasRepository.isNotificationEnabled()
    }

    /**
     * A suspend CoroutineScope lambda can be called as a Function2 with the continuation last.
     * This lets the class be handed over as a coroutine block.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
