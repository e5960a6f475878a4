package imagepreview

/** One image of a full-screen image preview. */
data class ImageUiModel(val imageUrl: String)
