package preview

import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A preview tile of a software tag: images, a text or a movie, shown on the tag search's start page and in the preview carousel. */
@Serializable
sealed class PreviewItem {
    abstract val id: String
    abstract val tag: PreviewTag
    abstract val text: String?

    /** A copy for the compact tiles: the text cut to its first line. */
    abstract fun compact(): PreviewItem

    /**
     * lineSequence splits on \n, \r\n and \r, so "Intro\r\nMore" gives "Intro". A null text stays
     * null, and an empty text stays empty.
     */
    protected fun compactText() = text?.lineSequence()?.firstOrNull()
}

/** The tag a preview belongs to, and its kind. */
@Serializable
data class PreviewTag(@JvmField val softTag: SoftTag, @JvmField val type: TagType)

/**
 * Holds only the tag kind's name.
 */
@Serializable
data class TagType(val tagName: String)

@Serializable
data class PreviewImage(@JvmField val url: String)

/**
 * The SerialName is the JSON type discriminator of each kind. Changing one stops existing JSON of
 * that kind from decoding.
 */
@Serializable
@SerialName("image")
data class ImagePreviewItem(override val id: String, override val tag: PreviewTag, override val text: String? = null, @JvmField val images: List<PreviewImage>) :
    PreviewItem() {
    /**
     * copy keeps id, tag and images; only text changes. Each data class needs its own override,
     * since copy is per class.
     */
    override fun compact() = copy(text = compactText())
}

@Serializable
@SerialName("text")
data class TextPreviewItem(override val id: String, override val tag: PreviewTag, override val text: String? = null) : PreviewItem() {
    override fun compact() = copy(text = compactText())
}

/**
 * Sealed and abstract, so it has no discriminator of its own. Only Hosted and Embedded appear in
 * JSON.
 */
@Serializable
sealed class MoviePreviewItem : PreviewItem() {
    /**
     * A plain value inside Hosted, not a PreviewItem.
     */
    @Serializable
    data class Movie(@JvmField val url: String)

    /** A movie the service hosts. */
    @Serializable
    @SerialName("movie_hosted")
    data class Hosted(override val id: String, override val tag: PreviewTag, override val text: String? = null, @JvmField val title: String, @JvmField val movie: Movie) :
        MoviePreviewItem() {
        override fun compact() = copy(text = compactText())
    }

    /** A movie embedded from a video site. */
    @Serializable
    @SerialName("movie_embedded")
    data class Embedded(override val id: String, override val tag: PreviewTag, override val text: String? = null, @JvmField val title: String, @JvmField val url: String) :
        MoviePreviewItem() {
        override fun compact() = copy(text = compactText())
    }
}
