package tl

import kotlinx.serialization.Serializable
import preview.PreviewImage
import preview.PreviewTag

/** The tag search's start page from the backend: one entry per popular tag, with every kind of preview it has. */
@Serializable
data class SearchResponse(@JvmField val items: List<SearchItem>)

/**
 * Only id and tag are required; a missing field takes its default, so a text-only item has no
 * images and no movie.
 */
@Serializable
data class SearchItem(
    val id: String,
    val tag: PreviewTag,
    val text: String? = null,
    val images: List<PreviewImage> = emptyList(),
    val movieTitle: String? = null,
    val movieUrl: String? = null,
    /** The movie is embedded from a video site rather than hosted by the service. */
    val movieEmbedded: Boolean = false,
)
