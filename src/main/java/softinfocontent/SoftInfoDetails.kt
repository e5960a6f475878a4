package softinfocontent

import directlist.DirectListModel
import appnews.AppNewsDetail
import jp.co.jaldavan.entry.client.entry.model.NewsV12
import jp.co.jaldavan.entry.client.entry.model.SoftTagInfoResponseBody
import videopreview.VideoPreviewUiModel

/** The news block of a software-info page: its [header] and its [items]. */
class SoftInfoNews(val header: String, val items: List<DirectListModel>)

/** The rows of a software's page: screenshots, a movie, tags, news and an extra link. */
class SoftInfoDetails(
    val screenshots: List<String>?,
    val movie: List<VideoPreviewUiModel>?,
    val tags: List<String>?,
    val news: SoftInfoNews?,
    val extra: String?,
) {
    companion object {
        /**
         * An empty screenshot list stays empty, while movie becomes null when empty. news is
         * always present, possibly with no items. tags holds the one tag name. Articles with no
         * topics, app news or promotion video are dropped.
         */
        fun from(body: SoftTagInfoResponseBody) = SoftInfoDetails(
            screenshots = body.softInfo?.screenshots?.map { it.imageUrl },
            movie = body.softInfo?.videos?.map { VideoPreviewUiModel(it.videoId, it.thumbnailUrl) }?.takeIf { it.isNotEmpty() },
            tags = body.softTag?.let { listOf(it.tagName) },
            news = SoftInfoNews("News", body.articles.orEmpty().mapNotNull { it.toDirectListModel() }),
            extra = body.softTag?.officialWebsiteUrl,
        )
    }
}

/** A page of a software with only news (a smartphone app). */
class SmartPhoneContent(val news: SoftInfoNews?)

/** The news-list row of a served article, or null for a kind the lists don't show. */
fun NewsV12.toDirectListModel(): DirectListModel? = topics?.let { DirectListModel.Topics(it.id, it.title, it.topicUrl) }
    ?: appNews?.let { DirectListModel.AppNews(it.id, it.title, AppNewsDetail(it.id, it.title)) }
    ?: promotionVideo?.let { DirectListModel.PromotionVideo(it.id, it.description.orEmpty(), it.videoId, it.largeCategory) }
