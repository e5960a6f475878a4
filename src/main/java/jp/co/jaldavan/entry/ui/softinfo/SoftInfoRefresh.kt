@file:JvmName("SoftInfoRefresh")

package jp.co.jaldavan.entry.ui.softinfo

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import softcontent.SoftInfoContent

/** The work of [SoftInfoViewModel.refresh]: loads the page the first time, then settles the description's state. */
fun refreshBlock(viewModel: SoftInfoViewModel): suspend CoroutineScope.() -> Unit = {
    val machine = viewModel.stateMachine
    if (machine.contentState.value !is SoftInfoContent) {
        // Loads only when no content is there yet; later refreshes just settle the description.
        val content = viewModel.softInfoRepository.getSoftInfo(viewModel.getTagId())
        machine.contentState.value = content
        machine.tagState.value = content.details.tags.orEmpty()
        machine.uiState.value = SoftInfoUiState.Loaded(content.details)
    }
    settle(machine)
}

/** The end of [SoftInfoViewModel.refresh]: a page that failed to load shows as unavailable. */
fun refreshDone(viewModel: SoftInfoViewModel): (Throwable?) -> Unit = { error ->
    if (error != null && error !is CancellationException) {
        viewModel.stateMachine.uiState.value = SoftInfoUiState.Unavailable
        settle(viewModel.stateMachine)
    }
}

/**
 * Expanding becomes Expanded and Collapsing becomes Collapsed; a settled state stays unchanged.
 */
private fun settle(machine: SoftInfoStateMachine) {
    machine.displayState.value = when (machine.displayState.value) {
        SoftInfoDisplayState.Expanding -> SoftInfoDisplayState.Expanded
        SoftInfoDisplayState.Collapsing -> SoftInfoDisplayState.Collapsed
        else -> return
    }
}
