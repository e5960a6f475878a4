package jp.co.jaldavan.entry.ui.main.news.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An item of a tag's related topics. */
@Serializable
sealed class NewsItem {
    /** A topics article: its title and page. */
    @Serializable
    @SerialName("article")
    data class Article(val id: String, val title: String, val url: String) : NewsItem()
}

/**
 * Articles are decoded as the concrete Article class, so their items need no type discriminator.
 */
@Serializable
data class TagTopicsResponse(val articles: List<NewsItem.Article>)
