package mapper

import directlist.DirectListModel
import news.NewsResponse

/** Turns a page of news into the list's items. */
object NewsMapper {
    /**
     * The articles are already list items, so nothing is converted.
     */
    fun map(news: NewsResponse): List<DirectListModel> = news.articles
}
