package videopreview

/** A video as the full-screen gallery shows it. */
data class VideoPreviewUiModel(val videoId: String, val thumbnailUrl: String)
