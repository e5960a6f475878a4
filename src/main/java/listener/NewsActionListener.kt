package listener

import directlist.DirectListModel

/** Taps on the news items of a list; a list's view model answers those it shows. */
interface NewsActionListener {
    /**
     * All empty by default, so a view model overrides only the taps its list shows.
     */
    fun onPromotionVideoViewed(promotionVideo: DirectListModel.PromotionVideo) {}
    fun onPromotionVideoPlay(promotionVideo: DirectListModel.PromotionVideo) {}
    fun onPromotionVideoDetail(promotionVideo: DirectListModel.PromotionVideo) {}
    fun onPromotionVideoLinkClicked(promotionVideo: DirectListModel.PromotionVideo) {}
    fun onAppNewsClick(appNews: DirectListModel.AppNews) {}
}
