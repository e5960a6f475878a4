/*
 * Fetches the home screen's directs with one GET to v1/directs, decoding the body as a JSON list
 * of HomeDirect.
 */
package sequence

import api.ApiClient
import jp.co.jaldavan.entry.ui.main.home.direct.model.HomeDirect
import kotlinx.serialization.builtins.ListSerializer

/** Loads the directs (broadcasts) shown on home. */
class PlayHomeDirectSequence(private val apiClient: ApiClient) {
    suspend fun load(): List<HomeDirect> = apiClient.get("v1/directs", ListSerializer(HomeDirect.Companion.serializer()))
}
