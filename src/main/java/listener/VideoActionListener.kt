package listener

import directlist.DirectListModel

/** Taps on the rows of the software-info page's news block, and showings of its videos. */
interface VideoActionListener {
    /**
     * All five are abstract, so each implementer must answer every kind of row and each video
     * showing.
     */
    fun onAppNewsClicked(appNews: DirectListModel.AppNews)
    fun onTopicsClicked(topics: DirectListModel.Topics)
    fun onPromotionVideoClicked(promotionVideo: DirectListModel.PromotionVideo)
    fun onPromotionVideoDetailClicked(promotionVideo: DirectListModel.PromotionVideo)
    fun onPromotionVideoShown(promotionVideo: DirectListModel.PromotionVideo)
}
