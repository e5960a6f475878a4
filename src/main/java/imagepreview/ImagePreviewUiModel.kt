package imagepreview

/** A screenshot as the full-screen gallery shows it. */
data class ImagePreviewUiModel(val imageUrl: String)
