package tasks

import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordDetailViewModel
import playrecord.PlayRecordRepository

/** The loads of the play-record detail: a title's played days, a page of [PlayRecordRepository.PAGE_SIZE] at a time. */
object PlayRecordDetailLoads {
    /** The first page, with the title's summary. */
    @JvmStatic
    suspend fun loadFirst(viewModel: PlayRecordDetailViewModel, titleId: String) {
        // Offset 0 is the first page; only this answer fills the summary texts.
        val response = viewModel.playRecordRepository.getPlayedDays(titleId, 0)
        viewModel.titleText.value = response.titleName
        viewModel.platformText.value = response.deviceType
        // Both dates as the backend gives them, joined as "first - last".
        viewModel.dateText.value = "${response.firstPlayedAt} - ${response.lastPlayedAt}"
        viewModel.sizeText.value = response.totalPlayedDays.toString()
        viewModel.descriptionText.value = response.lastUpdatedAt
        addPage(viewModel, response.playedDays)
    }

    /** The page after the [offset] days already loaded. */
    @JvmStatic
    suspend fun loadMore(viewModel: PlayRecordDetailViewModel, titleId: String, offset: Int) {
        addPage(viewModel, viewModel.playRecordRepository.getPlayedDays(titleId, offset).playedDays)
    }

    /**
     * playRecords must be an ArrayList at runtime; pages are appended, never replaced.
     */
    @Suppress("UNCHECKED_CAST")
    private fun addPage(viewModel: PlayRecordDetailViewModel, days: List<Any>) {
        (viewModel.playRecords as ArrayList<Any>).addAll(days)
        viewModel.lastPageSize = days.size
        // Only a full page means more may follow. With PAGE_SIZE 20, a total of 40 takes a third,
        // empty request to end paging.
        viewModel.hasMore.value = days.size >= PlayRecordRepository.PAGE_SIZE
    }
}
