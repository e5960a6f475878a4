package paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** A list screen's paging: the page the user has scrolled to, and the list's scroll offset. */
interface PagingHandler {
    data class PageState(val page: Int)

    fun resetScrollOffset()

    fun onPageChanged(page: Int)
}

class PagingController {
    /**
     * Paging starts at page 1.
     */
    private val state = MutableStateFlow(PagingHandler.PageState(1))

    val pageState: Flow<PagingHandler.PageState> = state

    var scrollOffset = 0f

    /**
     * A StateFlow drops a value equal to the current one, so setting the page already shown emits
     * nothing.
     */
    fun onPageChanged(page: Int) {
        state.value = PagingHandler.PageState(page)
    }
}
