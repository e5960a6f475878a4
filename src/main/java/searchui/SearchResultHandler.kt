package searchui

import searchmodel.SearchResult

/** What the search screen's result list tells its view model. */
interface SearchResultHandler {
    /**
     * data is the suggestion as SearchRepository built it.
     */
    fun onResultClick(data: SearchResult)

    fun cancelScope()
}
