package softinfocontent

import directlist.DirectListModel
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
        fun from(body: SoftTagInfoResponseBody) = SoftInfoDetails(
            screenshots = body.softInfo?.screenshots?.map { it.imageUrl },
            movie = body.softInfo?.videos?.map { VideoPreviewUiModel(it.videoId, it.thumbnailUrl) }?.takeIf { it.isNotEmpty() },
            tags = body.softTag?.let { listOf(it.tagName) },
            news = SoftInfoNews("News", body.articles.orEmpty().mapNotNull { DirectListModel.from(it) }),
            extra = body.softTag?.officialWebsiteUrl,
        )
    }
}

/** A page of a software with only news (a smartphone app). */
class SmartPhoneContent(val news: SoftInfoNews?)
