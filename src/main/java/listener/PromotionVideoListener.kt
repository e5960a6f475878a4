package listener

import directlist.DirectListModel

/** Taps on, and showings of, the promotion-video rows of the news list. */
interface PromotionVideoListener {
    /**
     * No defaults: every implementer must answer taps, detail taps and showings.
     */
    fun onPromotionVideoClick(promotionVideo: DirectListModel.PromotionVideo)
    fun onPromotionVideoDetailClick(promotionVideo: DirectListModel.PromotionVideo)
    fun onPromotionVideoViewed(promotionVideo: DirectListModel.PromotionVideo)
}
