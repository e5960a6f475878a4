package repository

import api.ApiClient
import jp.co.jaldavan.entry.client.entry.model.SoftTagInfoResponseBody
import softcontent.SoftInfoContent
import softcontent.toContent

/** The software-info pages of the favourite tags. */
class SoftInfoRepository(private val apiClient: ApiClient) {
    /** The page of the tag [tagId]. */
    suspend fun getSoftInfo(tagId: String): SoftInfoContent =
        apiClient.get("v1/softtags/$tagId", SoftTagInfoResponseBody.Companion.serializer()).toContent()
}
