package listener

import directlist.DirectListModel

/** Taps on the news rows of a list. */
interface NewsActionListener {
    fun onAppNewsClicked(appNews: DirectListModel.AppNews)
    fun onTopicsClicked(topics: DirectListModel.Topics)
}

/** Taps on, and showings of, the promotion-video rows of a list. */
interface VideoActionListener {
    fun onPromotionVideoClicked(promotionVideo: DirectListModel.PromotionVideo)
    fun onPromotionVideoDetailClicked(promotionVideo: DirectListModel.PromotionVideo)
    fun onPromotionVideoShown(promotionVideo: DirectListModel.PromotionVideo)
}
