package directlist

/** Taps on a promotion video's detail: its link and its video, and the video shown. */
interface DirectListener {
    fun onVideoLinkClick(promotionVideo: DirectListModel.PromotionVideo)
    /**
     * Reports the video coming into view, apart from any tap on it.
     */
    fun onVideoVisible(promotionVideo: DirectListModel.PromotionVideo)
    fun onYouTubeVideoClick(promotionVideo: DirectListModel.PromotionVideo)
}
