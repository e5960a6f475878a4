package jp.co.jaldavan.entry.ui.main.news.tab.all

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import jp.co.jaldavan.entry.ui.main.news.tab.NewsListAdapter
import jp.co.jaldavan.entry.ui.main.news.tab.NewsTabFragment

/** The all tab: app news, promotion videos, video presentations and topics together. */
class AllTabFragment : NewsTabFragment() {
    private val viewModel: AllTabViewModel by viewModels()
    override val contract get() = viewModel
    override val loading get() = viewModel.isLoading
    override val adapter by lazy {
        NewsListAdapter(viewModel, viewModel, viewModel, onTopics = { viewModel.openTopics(it) }, onTag = { viewModel.onFeedTagClicked(it) }, promotionLinks = true)
    }

    override fun reload() = viewModel.onRefresh()

    override fun retry() = viewModel.loadInitializeData(true, LOADING_MILLIS)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AllTabViewModel.UiEvent.OpenAppNewsDetail -> openAppNewsDetail(event.appNewsDetail)
                is AllTabViewModel.UiEvent.OpenPromotionDetail -> openPromotionVideoDetail(event.promotionVideo)
                is AllTabViewModel.UiEvent.OpenFeedTagDetail -> openFeedTagDetail(requireContext(), event.fav)
                is AllTabViewModel.UiEvent.OpenTopicsDetail -> openWeb(event.url)
                is AllTabViewModel.UiEvent.OpenYouTubePlayer -> openYouTubePlayer(event.youTubeId)
                is AllTabViewModel.UiEvent.OpenBeforeDirectDialog -> openBeforeDirectDialog(event.playDirect)
                is AllTabViewModel.UiEvent.OpenChromeCustomTab -> openWeb(event.url)
                null -> Unit
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRemoving) viewModel.cancelAll()
    }
}
