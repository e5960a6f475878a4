/*
 * Searches software tags by keyword on the backend and maps each hit to a SoftTag.
 */
package repository

import api.ApiClient
import jp.co.jaldavan.entry.client.entry.model.SoftTagListResponseBody
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag

/** Finds software tags by keyword. */
class FavSearchRepository(private val apiClient: ApiClient) {
    suspend fun search(query: String): List<SoftTag> {
        // Encoded as form data, so a space becomes "+" in the query.
        val keyword = java.net.URLEncoder.encode(query, "UTF-8")
        return apiClient.get("v1/softtags?keyword=$keyword", SoftTagListResponseBody.Companion.serializer()).softTagList
            .map { SoftTag(it.tagId.toString(), it.tagName) }
    }
}
