/*
 * Sends an opinion form body to the backend as a POST to the v1/opinions path. The body is
 * serialized with its own serializer, and the reply is read as a bare JsonObject that postOpinion
 * then drops.
 */
package app.entry.shared.core.data.opinion

import api.ApiClient
import jp.co.jaldavan.entry.client.entry.model.OpinionRequestBody
import kotlinx.serialization.json.JsonObject

/** Where the user's opinions go: the backend, through [api]. */
class OpinionRepository(apiClient: ApiClient) {
    class Api(private val apiClient: ApiClient) {
        suspend fun postOpinion(body: OpinionRequestBody) {
            apiClient.post("v1/opinions", OpinionRequestBody.Companion.serializer(), body, JsonObject.serializer())
        }
    }

    val api = Api(apiClient)
}
