package directtab

import directlist.DirectListModel
import news.NewsResponse

/** The list items of a page of news. */
fun NewsResponse.toDirectListModels(): List<DirectListModel> = articles
