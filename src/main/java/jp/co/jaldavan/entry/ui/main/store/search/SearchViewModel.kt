/*
 * Runs a store search as the user types and turns a tapped result into a web-open event. After
 * each edit the text watcher reads queryInput: three or more characters are copied into
 * debouncedQuery, whose observer inside searchResults cancels the running search and starts a new
 * one, while shorter input cancels the search and empties the list. Only one search job is tracked
 * at a time, so each new query cancels the previous search before starting its own.
 */
package jp.co.jaldavan.entry.ui.main.store.search

import analytics.AnalyticsWrapper
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import config.AppConfig
import coroutine.CoroutineContextProvider
import dispatcher.DispatcherHolder
import event.EventChannel
import event.ViewEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import searchdata.SearchRepository
import searchmodel.SearchResult
import searchui.SearchResultHandler
import analyticsevent.AnalyticsEvent

class SearchViewModel(
    private val scopeOwner: CoroutineContextProvider,
    private val appConfig: AppConfig,
    private val searchRepository: SearchRepository,
    private val scopeProvider: DispatcherHolder,
    private val analyticsWrapper: AnalyticsWrapper,
) : ViewModel(), CoroutineScope by scopeOwner, SearchResultHandler {
    /**
     * The search in flight. It is replaced on every new query and cancelled when the input becomes
     * too short.
     */
    private var searchJob: Job? = null

    val textWatcher = SearchTextWatcher()

    val events: EventChannel<SearchEffect> = EventChannel(this)
    val queryInput: MutableLiveData<String> = MutableLiveData()
    val debouncedQuery: MutableLiveData<String> = MutableLiveData()
    val searchResults: MediatorLiveData<List<SearchResult>> = MediatorLiveData()

    init {
        // The observer ignores the emitted value and rereads debouncedQuery; it only runs while
        // searchResults has an active observer.
        searchResults.addSource(debouncedQuery) { _ ->
            val selectedQuery = debouncedQuery.value

            if (selectedQuery != null) {
                // A cancelled job completes with CancellationException, which the completion
                // handler skips, so cancelling never clears the list.
                searchJob?.cancel(null)

                searchJob = scopeOwner.launch(scopeProvider.dispatcher as CoroutineDispatcher) {
                    val results = searchRepository.search(selectedQuery)

                    // Uses postValue because this runs on the repository dispatcher; the list is
                    // capped, so 25 hits show the first 10.
                    searchResults.postValue(results.take(10))
                }
                // A failed search shows no results rather than the last query's.
                searchJob?.invokeOnCompletion { if (it != null && it !is CancellationException) searchResults.postValue(emptyList()) }
            }
        }
    }

    override fun onResultClick(data: SearchResult) {
        val analyticsEvent = AnalyticsEvent.StoreSearchResultClick(data.title)
        analyticsWrapper.send(analyticsEvent)

        // The configured store base URL gets "<id>.html" appended as one path segment, which
        // appendPath encodes.
        val url = Uri.parse(appConfig.sfccStoreBaseUrl)
            .buildUpon()
            .appendPath(data.id + ".html")
            .build()
            .toString()

        events.value = SearchEffect.OpenWeb(url)
    }

    override fun cancelScope() {
        // Cancels the context delegated from scopeOwner, which also ends any running searchJob.
        coroutineContext.cancel(null)
    }

    sealed class SearchEffect : ViewEvent {
        object SearchDismiss : SearchEffect()

        data class OpenWeb(val url: String) : SearchEffect()
    }

    inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }

        override fun afterTextChanged(text: Editable?) {
            val newValue = queryInput.value

            // Above 2 means at least three characters; a null value counts as length 0 and clears
            // the results.
            if ((newValue?.length ?: 0) > 2) {
                val newDebouncedValue = queryInput.value ?: ""

                debouncedQuery.value = newDebouncedValue
            } else {
                searchJob?.cancel(null)
                searchResults.value = ArrayList()
            }
        }
    }
}
