package jp.co.jaldavan.entry.ui.main.news.appnewsdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import appnews.AppNewsContent
import kotlinx.coroutines.flow.Flow

/** What the app news detail screen shows. */
sealed class AppNewsDetailState {
    object Idle : AppNewsDetailState()
    object Loading : AppNewsDetailState()
    object Error : AppNewsDetailState()
    data class Loaded(val data: AppNewsContent) : AppNewsDetailState()
    data class Failed(val appNewsId: String?) : AppNewsDetailState()
}

/** The app news detail screen's state, and the actions that move it. */
class AppNewsDetailStateMachine(val actions: Actions) {
    interface Actions {
        fun initialLoad(appNewsId: String?)
        fun onCloseClick()
    }

    class Factory {
        fun create(actions: Actions) = AppNewsDetailStateMachine(actions)
    }

    /**
     * The machine starts in Idle, which the screen shows as loading and which triggers the first
     * load.
     */
    val state = MutableLiveData<AppNewsDetailState>(AppNewsDetailState.Idle)

    /** Each state the screen enters. */
    val effects: Flow<AppNewsDetailState> = state.asFlow()
}
