package previewdata

import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import preview.PreviewItem
import preview.TextPreviewItem

/** The software a preview belongs to. */
data class Soft(@JvmField val softTag: SoftTag)

/** Where a preview came from: the software's own media, a topic, or a news item; opening its software logs which. */
sealed class PreviewData {
    /**
     * Every kind carries the same Soft. Only the kind tells the logging where the preview came
     * from.
     */
    abstract fun getSoft(): Soft
}

data class SoftPreviewData(private val soft: Soft) : PreviewData() {
    override fun getSoft() = soft
}

data class TopicsPreviewData(private val soft: Soft) : PreviewData() {
    override fun getSoft() = soft
}

/**
 * toPreviewData never returns this kind.
 */
data class NewsPreviewData(private val soft: Soft) : PreviewData() {
    override fun getSoft() = soft
}

/** A tile's preview as the carousel opens its software: a text is a topic, images and movies are the software's own. */
fun PreviewItem.toPreviewData(): PreviewData = Soft(tag.softTag).let { if (this is TextPreviewItem) TopicsPreviewData(it) else SoftPreviewData(it) }
