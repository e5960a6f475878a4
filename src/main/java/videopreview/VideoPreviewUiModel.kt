package videopreview

import model.VideoItem

/** A video as the software-info page lists it; the full-screen gallery takes it as it is. */
class VideoPreviewUiModel(videoId: String, thumbnailUrl: String) : VideoItem(videoId, thumbnailUrl)
