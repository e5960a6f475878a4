package news

import jp.co.jaldavan.entry.client.entry.model.SoftTagInfoResponseBody
import softinfocontent.toDirectListModel

import api.ApiClient
import appnews.AppNewsDetailResponse
import directlist.DirectListModel
import jp.co.jaldavan.entry.ui.main.news.common.model.NewsItem
import jp.co.jaldavan.entry.ui.main.news.common.model.TagTopicsResponse
import kotlinx.serialization.Serializable

/** A page of news as the backend serves it. */
@Serializable
data class NewsResponse(val articles: List<DirectListModel>, val page: Int? = null)

@Serializable
data class DirectListResponse(val directs: List<DirectListModel>)

/** The news lists and app news articles from the backend. */
class NewsRepository(private val apiClient: ApiClient) {
    /**
     * A null page adds no query: paged("v1/news", 2) is "v1/news?page=2", and paged("v1/news",
     * null) is "v1/news".
     */
    private fun paged(path: String, page: Int?) = if (page == null) path else "$path?page=$page"

    /** The all tab's news; [isRefresh] is set by a pull to refresh. */
    suspend fun getNews(page: Int?, isRefresh: Boolean): NewsResponse = apiClient.get(paged("v1/news", page), NewsResponse.serializer())

    /** The news of one tab type. */
    suspend fun fetchNews(tabTypeId: String, page: Int?): NewsResponse =
        apiClient.get(paged("v1/news/tabs/$tabTypeId", page), NewsResponse.serializer())

    suspend fun getDirectList(page: Int? = null): List<DirectListModel> =
        apiClient.get(paged("v1/news/directs", page), DirectListResponse.serializer()).directs

    suspend fun fetchAppNewsDetail(id: Int): AppNewsDetailResponse = apiClient.get("v1/news/app/$id", AppNewsDetailResponse.serializer())

    /** The topics related to a favourite tag. */
    suspend fun getTagTopics(tagId: String): List<NewsItem.Article> = apiClient.get("v1/tags/$tagId/topics", TagTopicsResponse.serializer()).articles

    /** The page [page] of the news of the software tag [tagId]; an empty list past the last page. */
    suspend fun getNews(page: Int, tagId: String): List<DirectListModel> =
        apiClient.get("v1/softtags/$tagId?page=$page", SoftTagInfoResponseBody.Companion.serializer())
            .articles.orEmpty().mapNotNull { it.toDirectListModel() }
}
