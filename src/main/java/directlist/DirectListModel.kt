package directlist

import appnews.AppNewsDetail
import jp.co.jaldavan.entry.client.entry.model.NewsV12

/** A row of a news list: an app news, a topics article or a promotion video. */
sealed class DirectListModel {
    abstract val id: String
    abstract val title: String

    data class AppNews(override val id: String, override val title: String, val detail: AppNewsDetail) : DirectListModel() {
        val appNewsDetail: AppNewsDetail get() = detail
    }

    data class Topics(override val id: String, override val title: String, val url: String) : DirectListModel()

    data class PromotionVideo(override val id: String, override val title: String, val youTubeId: String, val category: String) :
        DirectListModel()

    companion object {
        /** The row of a served article, or null for a kind the lists don't show. */
        fun from(news: NewsV12): DirectListModel? = news.topics?.let { Topics(it.id, it.title, it.topicUrl) }
            ?: news.appNews?.let { AppNews(it.id, it.title, AppNewsDetail(it.id, it.title, it.storeUrl)) }
            ?: news.promotionVideo?.let { PromotionVideo(it.id, it.description.orEmpty(), it.videoId, it.largeCategory.orEmpty()) }
    }
}
