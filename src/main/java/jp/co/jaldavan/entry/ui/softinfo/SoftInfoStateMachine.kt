package jp.co.jaldavan.entry.ui.softinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The description's expand state: settled (Collapsed, Expanded) or moving between them. */
sealed class SoftInfoDisplayState {
    /**
     * Collapsed and Expanded are settled; Expanding and Collapsing last until a refresh settles
     * them.
     */
    object Collapsed : SoftInfoDisplayState()
    object Expanding : SoftInfoDisplayState()
    object Expanded : SoftInfoDisplayState()
    object Collapsing : SoftInfoDisplayState()
}

/** What the software-info list shows. */
sealed class SoftInfoUiState {
    object Loading : SoftInfoUiState()
    /**
     * refreshBlock puts the content's details here.
     */
    data class Loaded(val content: Any) : SoftInfoUiState()
    object Unavailable : SoftInfoUiState()
}

/** The software-info page's states; [listener] is told to refresh after each display change. */
class SoftInfoStateMachine(@JvmField val listener: Listener) {
    interface Listener {
        fun refresh()
        fun onDispose()
    }

    /** Whether the description is shown whole. The toggle at the page's creation collapses it and loads the page. */
    @JvmField val displayState = MutableStateFlow<SoftInfoDisplayState>(SoftInfoDisplayState.Expanded)

    /** The loaded page (a [softcontent.SoftInfoContent]), or null before it loads. */
    @JvmField val contentState = MutableStateFlow<Any?>(null)

    /** The list rows' state. */
    @JvmField val uiState = MutableStateFlow<SoftInfoUiState>(SoftInfoUiState.Loading)

    /** Ids of the tags shown on the page. */
    @JvmField val tagState = MutableStateFlow<List<String>>(emptyList())

    /**
     * It mirrors uiState and holds no state of its own.
     */
    @JvmField val topicsState = TopicsState(uiState)

    /** The news rows' state, as a flow of the list state. */
    class TopicsState(private val source: Flow<SoftInfoUiState>) : Flow<SoftInfoUiState> by source

    class Factory {
        fun create(listener: Listener) = SoftInfoStateMachine(listener)
    }
}
