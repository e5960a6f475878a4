/*
 * The feed tab feeds FeedTabViewModel into the shared tab base. Tag taps on topics rows go to
 * onFavTagClick, and the view model's events open the app news, video, tag and topics screens.
 */
package jp.co.jaldavan.entry.ui.main.news.tab.feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import jp.co.jaldavan.entry.ui.main.news.tab.NewsListAdapter
import jp.co.jaldavan.entry.ui.main.news.tab.NewsTabFragment

/** The feed tab: news about the user's favourites, their tags first. */
class FeedTabFragment : NewsTabFragment() {
    private val viewModel: FeedTabViewModel by viewModels()
    override val contract get() = viewModel
    /**
     * The spinner also stops when isRefreshing is not true.
     */
    override val loading get() = viewModel.isRefreshing
    /**
     * No direct listeners are passed, so presentation rows show no buttons here, and promotion
     * links stay off.
     */
    override val adapter by lazy { NewsListAdapter(viewModel, onTag = { viewModel.onFavTagClick(it) }) }

    override fun reload() = viewModel.onRefresh()

    /**
     * Retry reruns the full first load, while a pull calls onRefresh.
     */
    override fun retry() = viewModel.loadInitializeData(true, LOADING_MILLIS)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventChannel.observe(viewLifecycleOwner) { event ->
            when (event) {
                is FeedTabViewModel.Event.OpenAppNewsDetail -> openAppNewsDetail(event.appNewsDetail)
                is FeedTabViewModel.Event.OpenYouTubePlayer -> openYouTubePlayer(event.youTubeId)
                is FeedTabViewModel.Event.OpenPromotionVideoDetail -> openPromotionVideoDetail(event.promotionVideo)
                is FeedTabViewModel.Event.OpenFeedTagDetail -> openFeedTagDetail(requireContext(), event.fav)
                is FeedTabViewModel.Event.OpenTopicsDetail -> openWeb(event.url)
                // Close, Back and null are received but open nothing in this tab.
                FeedTabViewModel.Event.Close, FeedTabViewModel.Event.Back, null -> Unit
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is closed only when the fragment is being removed.
        if (isRemoving) viewModel.close()
    }
}
