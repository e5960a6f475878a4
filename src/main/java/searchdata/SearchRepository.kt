/*
 * Fetches store search suggestions for a query and maps them to id-and-title results.
 */
package searchdata

import api.ApiClient
import java.net.URLEncoder
import jp.co.jaldavan.entry.client.sfcc.model.SuggestionResponse
import searchmodel.SearchResult

/** The store platform's product suggestions for a typed query. */
class SearchRepository(private val apiClient: ApiClient) {
    /**
     * A response without suggestions, at either level, yields an empty list.
     */
    suspend fun search(query: String): List<SearchResult> =
        apiClient.get("sfcc/search_suggestion?q=" + URLEncoder.encode(query, "UTF-8"), SuggestionResponse.Companion.serializer())
            .productSuggestions?.suggestionProducts.orEmpty().map { SearchResult(it.productId, it.productName) }
}
