package model

import kotlinx.serialization.Serializable

/** A video of the full-screen gallery: its id and its thumbnail image. */
@Serializable
open class VideoItem(val videoId: String, val thumbnail: String)
