package ln

/** One video of a full-screen video preview. */
data class VideoUiModel(val videoUrl: String, val title: String?)
