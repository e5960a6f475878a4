package news

import api.ApiClient
import directlist.DirectListModel
import jp.co.jaldavan.entry.client.entry.model.SoftTagInfoResponseBody

/** The news articles the backend serves. */
class NewsRepository(private val apiClient: ApiClient) {
    /** The page [page] of the news of the tag [tagId]; an empty list past the last page. */
    suspend fun getNews(page: Int, tagId: String): List<DirectListModel> =
        apiClient.get("v1/softtags/$tagId?page=$page", SoftTagInfoResponseBody.Companion.serializer())
            .articles.orEmpty().mapNotNull { DirectListModel.from(it) }
}
