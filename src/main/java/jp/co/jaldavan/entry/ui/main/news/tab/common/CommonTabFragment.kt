/*
 * Lists one tab type's news through CommonTabViewModel. Both pull-to-refresh and retry call
 * onRetry, and the view model's events open screens through the base helpers.
 */
package jp.co.jaldavan.entry.ui.main.news.tab.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import jp.co.jaldavan.entry.ui.main.news.tab.NewsListAdapter
import jp.co.jaldavan.entry.ui.main.news.tab.NewsTabFragment

/** A tab listing the news of one tab type. */
class CommonTabFragment : NewsTabFragment() {
    private val viewModel: CommonTabViewModel by viewModels()
    override val contract get() = viewModel
    override val loading get() = viewModel.loading
    /**
     * Only the news listener is passed, so promotion links, tag buttons and presentation buttons
     * stay hidden in this tab.
     */
    override val adapter by lazy { NewsListAdapter(viewModel) }

    override fun reload() = viewModel.onRetry()

    override fun retry() = viewModel.onRetry()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The type is set before super.onViewCreated, which starts the first load on this view
        // model, so it is in place when loading begins.
        viewModel.newsTabType = tab.tabType
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventChannel.observe(viewLifecycleOwner) { event ->
            when (event) {
                is CommonTabViewModel.Event.OpenYouTubePlayer -> openYouTubePlayer(event.youTubeId)
                is CommonTabViewModel.Event.OpenPromotionVideoDetail -> openPromotionVideoDetail(event.promotionVideo)
                is CommonTabViewModel.Event.OpenAppNewsDetail -> openAppNewsDetail(event.appNewsDetail)
                is CommonTabViewModel.Event.OpenTopicsDetail -> openWeb(event.url)
                // A null event opens nothing.
                null -> Unit
            }
        }
    }
}
