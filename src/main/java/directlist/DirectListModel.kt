package directlist

import appnews.AppNewsDetail
import direct.DirectDetail
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One item of a news list, as the backend serves it (its "type" says which). */
@Serializable
sealed class DirectListModel : java.io.Serializable {
    abstract val id: String
    abstract val title: String

    @Serializable
    @SerialName("appNews")
    data class AppNews(override val id: String, override val title: String, val detail: AppNewsDetail) : DirectListModel()

    @Serializable
    @SerialName("promotionVideo")
    data class PromotionVideo(
        override val id: String,
        override val title: String,
        val youTubeId: String,
        val category: String? = null,
        val detail: DirectDetail? = null
    ) : DirectListModel()

    /** A video presentation: its broadcast start, and its page. */
    @Serializable
    @SerialName("direct")
    data class NintendoDirect(
        override val id: String,
        override val title: String,
        val youTubeId: String,
        val broadcastBeginAt: String? = null,
        val nintendoDirectDetail: DirectDetail? = null
    ) : DirectListModel()

    @Serializable
    @SerialName("topics")
    data class Topics(override val id: String, override val title: String, val url: String, val tags: List<SoftTag> = emptyList()) : DirectListModel()
}
