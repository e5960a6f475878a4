/*
 * Runs as a suspend function given a scope. It gives each child a Loading status before publishing
 * the list, so rows always find a status to observe, then asks the repository for one child at a
 * time and replaces each status with Loaded.
 */
package app.core.shared.base.ui.checkin.qr

import androidx.lifecycle.MutableLiveData
import app.core.shared.base.model.checkin.status.ChildStatus
import jp.co.jaldavan.entry.ui.checkin.qr.ChildAccountListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Shows the children from the screen's argument, then loads each child's check-in standing. */
class ChildAccountsLoader(
    private val viewModel: ChildAccountListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val children = viewModel.children.value?.children.orEmpty()
        // getOrPut keeps an entry already present, so rows observing it keep the same LiveData.
        children.forEach { viewModel.childStatusMap.getOrPut(it) { MutableLiveData(ChildStatus.Loading) } }
        viewModel.childAccounts.value = children
        viewModel.isLoading.value = true
        try {
            for (child in children) {
                // Any failure except cancellation becomes Loaded(null), so one child's error
                // leaves the rest loading; cancellation is rethrown to end the loop.
                val state = try {
                    viewModel.repository.getUserState(child)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                (viewModel.childStatusMap[child] as MutableLiveData<ChildStatus>).value = ChildStatus.Loaded(state)
            }
        } finally {
            // Runs on cancellation too, so the indicator never stays on.
            viewModel.isLoading.value = false
        }
    }
}
