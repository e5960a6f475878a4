/*
 * Holds the search screen's state. After each edit, the text watcher reads inputText. Input longer
 * than one character is written to debouncedQuery, and a MediatorLiveData on that value cancels
 * any running search and launches a new repository call. Each search writes its results and a
 * SearchState of Success, Empty or Error. Shorter input cancels the search, empties the list and
 * resets the state to Loading. Tag clicks are logged to analytics with the current input and sent
 * to the fragment as events. Coroutines use the delegated scope, which is cancelled in onCleared.
 */
package jp.co.jaldavan.entry.ui.main.news.search

import analytics.AnalyticsWrapper
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiException
import coroutine.CoroutineContextProvider
import dispatcher.DispatcherHolder
import event.EventChannel
import event.ViewEvent
import favlist.FavSearchContract
import jp.co.jaldavan.entry.core.error.ErrorCode
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import repository.FavSearchRepository
import analyticsevent.AnalyticsEvent

class NewsFavSearchViewModel(
    coroutineScope: CoroutineContextProvider,
    private val dispatcher: DispatcherHolder,
    private val favSearchRepository: FavSearchRepository,
    private val analyticsWrapper: AnalyticsWrapper
) : ViewModel(), CoroutineScope by coroutineScope, FavSearchContract {

    val events = EventChannel<NewsFavEvent>(this)

    // State
    val state = MutableLiveData<SearchState>(SearchState.Loading)
    val isLoading = MutableLiveData(false)
    val isClearVisible = MutableLiveData(false)

    // Searches once the input has more than one character, otherwise clears the results
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Reads inputText rather than the editable, and a null value counts as length 0. For
            // example, "ab" starts a search, while "a" or an empty field clears the results.
            if ((inputText.value?.length ?: 0) > 1) {
                debouncedQuery.value = inputText.value ?: ""
            } else {
                // Cancelling here stops a search that is still running from later overwriting the
                // cleared list.
                searchJob?.cancel()
                searchResults.value = emptyList()
                state.value = SearchState.Loading
            }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    val inputText = MutableLiveData<String>()
    val debouncedQuery = MutableLiveData<String>()
    var searchJob: Job? = null
    val searchResults = MediatorLiveData<List<SoftTag>>().apply {
        // Each value set on debouncedQuery triggers this, so setting the same string again still
        // restarts the search.
        addSource(debouncedQuery) {
            val query = debouncedQuery.value
            if (query != null) {
                searchJob?.cancel()
                searchJob = coroutineScope.launch(dispatcher.dispatcher) { search(query) }
            }
        }
    }

    // ---------- Search Functions ----------

    private suspend fun search(query: String) {
        try {
            // Only ApiException is caught, so any other exception from the repository leaves the
            // coroutine unhandled and the state unchanged.
            val results = favSearchRepository.search(query)
            searchResults.value = results
            // An empty result list gives Empty rather than Success, so the screen can tell "no
            // match" apart from a list of results.
            state.value = if (results.isEmpty()) SearchState.Empty else SearchState.Success
        } catch (e: ApiException) {
            searchResults.value = emptyList()
            // When the exception has no code, UNKNOWN_CLIENT_ERROR is used so that Error always
            // carries a value.
            state.value = SearchState.Error(e.errorCode ?: ErrorCode.UNKNOWN_CLIENT_ERROR)
        }
    }

    override fun onCleared() {
        // This cancels the whole delegated scope, including any searchJob that is still running.
        coroutineContext.cancel()
    }

    // ----------- Events ----------

    override fun onTagClick(data: SoftTag) {
        // Analytics
        val tagId = data.tagId
        val tagName = data.tagName
        // This is the text currently in the field, which can differ from the query that produced
        // the tapped tag.
        val keyword = inputText.value ?: ""
        AnalyticsEvent.TagClick(tagId, tagName, keyword)
            .also { analyticsWrapper.track(it) }

        events.send(NewsFavEvent.OpenFeedTagDetail(data))
    }

    /**
     * These events are handled by the fragment's observer in onViewCreated.
     */
    sealed class NewsFavEvent : ViewEvent {
        object NavigateUp : NewsFavEvent()
        data class OpenFeedTagDetail(val fav: SoftTag) : NewsFavEvent()
    }

    /**
     * Loading is the initial state and the state set again whenever the input drops to one
     * character or fewer.
     */
    sealed class SearchState {
        object Success : SearchState()
        object Empty : SearchState()
        data class Error(val code: ErrorCode) : SearchState()
        object Loading : SearchState()
    }
}
