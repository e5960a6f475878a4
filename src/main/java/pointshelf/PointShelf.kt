package pointshelf

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What a shelf-detail screen asks of its model. */
interface PointShelfContract {
    fun requestClose()

    fun resetScroll()

    fun scrollTo(position: Int)

    fun onShelfShown()

    /** Where the shelf's list is to be: the row at [position], moved by [offset]. */
    data class ShelfState(val position: Int, val offset: Float)
}

/** Holds a shelf list's scroll: the row asked for and the offset, as [state] for the list to follow. */
class PointShelfHost {
    /**
     * Starts at the top: row 0, no offset.
     */
    private val shelfState = MutableStateFlow(PointShelfContract.ShelfState(0, 0f))

    @JvmField
    val state: StateFlow<PointShelfContract.ShelfState> = shelfState

    /**
     * Read only when scrollToPosition runs. Setting it alone moves nothing.
     */
    @JvmField
    var scrollOffset: Float = 0f

    /**
     * Takes the offset as it stands now. A StateFlow drops a value equal to the current one, so
     * asking twice for the same row and offset emits once.
     */
    fun scrollToPosition(position: Int) {
        shelfState.value = PointShelfContract.ShelfState(position, scrollOffset)
    }
}
