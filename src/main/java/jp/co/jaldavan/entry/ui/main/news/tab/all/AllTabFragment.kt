/*
 * The all tab wires AllTabViewModel into the shared tab base as its contract, its loading flag and
 * all three adapter listeners, with topic taps, tag buttons and promotion links turned on. It
 * turns the view model's events into screens through the base helpers. It also opens the item
 * named by a pending push once both the push and a loaded list are present, checking again
 * whenever either one changes.
 */
package jp.co.jaldavan.entry.ui.main.news.tab.all

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import directlist.DirectListModel
import jp.co.jaldavan.entry.ui.main.PushTransitionViewModel
import jp.co.jaldavan.entry.ui.main.news.tab.NewsListAdapter
import jp.co.jaldavan.entry.ui.main.news.tab.NewsTabFragment
import newstab.AllTabUiState

/** The all tab: app news, promotion videos, video presentations and topics together. */
class AllTabFragment : NewsTabFragment() {
    private val viewModel: AllTabViewModel by viewModels()
    private val pushTransitionViewModel: PushTransitionViewModel by activityViewModels()
    /**
     * The base reads uiState from this and runs its first load on it.
     */
    override val contract get() = viewModel
    override val loading get() = viewModel.isLoading
    override val adapter by lazy {
        // The view model is passed as each of the three listener types, so it has to implement all
        // of them.
        NewsListAdapter(viewModel, viewModel, viewModel, onTopics = { viewModel.openTopics(it) }, onTag = { viewModel.onFeedTagClicked(it) }, promotionLinks = true)
    }

    override fun reload() = viewModel.onRefresh()

    /**
     * Retry reruns the full first load with the shortest indicator time, while a pull uses
     * onRefresh.
     */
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
                // A null event opens nothing.
                null -> Unit
            }
        }
        // The push and the loaded list can arrive in either order, so both trigger the same check,
        // which returns early until both are present.
        pushTransitionViewModel.newsTransitions.observe(viewLifecycleOwner) { openPushedContent() }
        viewModel.uiState.observe(viewLifecycleOwner) { openPushedContent() }
    }

    /** A news push with a content id: once the list is loaded, the item with that id opens as from a push, once. */
    private fun openPushedContent() {
        val detail = pushTransitionViewModel.newsTransitions.value as? PushTransitionViewModel.Transition.Detail ?: return
        val items = (viewModel.uiState.value as? AllTabUiState.Loaded)?.items ?: return
        // The push is cleared before the item opens, so the next call from either observer does
        // not open it again. A push whose id matches no item is still used up.
        pushTransitionViewModel.newsTransitions.value = null
        // The first item whose id equals the push's contentId is opened. A PlayDirect match or no
        // match opens nothing.
        when (val item = items.firstOrNull { it.id == detail.contentId }) {
            is DirectListModel.AppNews -> viewModel.openAppNews(item, isFromPush = true)
            is DirectListModel.PromotionVideo -> viewModel.openPromotionVideo(item, isFromPush = true)
            is DirectListModel.Topics -> viewModel.openTopics(item, isFromPush = true)
            else -> Unit
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's jobs are cancelled only when the fragment is being removed, not when it
        // is recreated on a configuration change.
        if (isRemoving) viewModel.cancelAll()
    }
}
