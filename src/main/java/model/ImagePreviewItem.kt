package model

import java.io.Serializable

/** An image of the full-screen gallery. */
data class ImagePreviewItem(val imageUrl: String) : Serializable
