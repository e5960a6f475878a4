/*
 * Loads the topics for the favourite stored under "fav" in the saved state and publishes them,
 * along with a footer and error state. Taps on articles become one-off events. load() shows the
 * footer, fetches on viewModelScope, and hides the footer whether the fetch succeeds or fails. On
 * failure it sets error and leaves the previous articles as they were.
 */
package jp.co.jaldavan.entry.ui.main.news.feedtagdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.EventChannel
import event.ViewEvent
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.main.news.common.model.NewsItem
import kotlinx.coroutines.launch
import news.NewsRepository

/** The topics related to the favourite the screen was opened with. */
class FeedTagDetailViewModel(savedStateHandle: SavedStateHandle, private val newsRepository: NewsRepository) : ViewModel() {
    /** The footer (a loading row) shows while the topics load. */
    data class State(@JvmField val footerVisible: Boolean, @JvmField val error: Boolean = false)

    sealed class Event : ViewEvent {
        data class OpenArticle(val url: String) : Event()
    }

    /**
     * Read with !!, so the screen must be opened with a "fav" entry in its saved state, or
     * building the view model throws.
     */
    val fav: Fav = savedStateHandle.get<Fav>("fav")!!
    val state = MutableLiveData(State(footerVisible = true))
    val articles = MutableLiveData<List<NewsItem>>()
    val events = EventChannel<Event>(viewModelScope)

    fun load() {
        state.value = State(footerVisible = true)
        viewModelScope.launch {
            // A failed fetch is held in result rather than thrown, so the state below is set on
            // both outcomes.
            val result = runCatching { newsRepository.getTagTopics(fav.getId()) }
            result.onSuccess { articles.value = it }
            // The footer hides on both paths; error is true only when the fetch failed.
            state.value = State(footerVisible = false, error = result.isFailure)
        }
    }

    fun onArticleClick(article: NewsItem.Article) = events.send(Event.OpenArticle(article.url))
}
