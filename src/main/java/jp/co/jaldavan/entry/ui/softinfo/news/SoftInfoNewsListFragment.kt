/*
 * Shows a paged news list for one tag, taken from a JSON-encoded Fav in the navigation arguments.
 * onViewCreated wires the RecyclerView to an adapter and an items builder that both read from the
 * view model, starts the first load, and adds a scroll listener that asks for later pages.
 * Observers rebuild the list when the load state reaches DONE or NONE_TOPICS, turn view-model
 * events into activity launches or navigating up, and pop the back stack on activity-wide events.
 * All observers are tied to the view lifecycle, so they stop when the view is destroyed.
 */
package jp.co.jaldavan.entry.ui.softinfo.news

import analytics.AnalyticsWrapper
import analyticsevent.AnalyticsEvent
import android.os.Bundle
import android.view.View
import base.BaseFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.jaldavan.entry.R
import dagger.hilt.android.AndroidEntryPoint
import favext.analyticsLabel
import favext.tagId
import javax.inject.Inject
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.databinding.SoftInfoNewsListFragmentBinding
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailActivity
import jp.co.jaldavan.entry.ui.main.news.promotiondetail.PromotionVideoDetailActivity
import jp.co.jaldavan.entry.ui.main.news.tab.direct.YouTubePlayerActivity
import jp.co.jaldavan.entry.ui.web.topics.TopicsDetailWebActivity
import kotlinx.serialization.json.Json
import newsadapter.SoftInfoNewsListAdapter
import newsadapter.SoftInfoNewsListItemsBuilder
import newslist.SoftInfoNewsListFragmentArgs
import scroll.EndlessScrollListener
import viewbinding.viewBinding

@AndroidEntryPoint
class SoftInfoNewsListFragment : BaseFragment(R.layout.soft_info_news_list_fragment) {

    private val viewModel: SoftInfoNewsListViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Decoded on first use from the fav string argument; unknown JSON keys are skipped, and
     * requireArguments throws if the fragment was created without arguments.
     */
    private val fav: Fav by lazy {
        Json { ignoreUnknownKeys = true }.decodeFromString(
            Fav.serializer(),
            SoftInfoNewsListFragmentArgs.fromBundle(requireArguments()).fav
        )
    }

    private val binding: SoftInfoNewsListFragmentBinding by viewBinding(R.layout.soft_info_news_list_fragment)

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a launched detail activity logs another screen
        // view.
        analyticsWrapper.trackScreen(requireActivity(), AnalyticsEvent.ScreenView(11, fav.analyticsLabel()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.setOnClickBack(View.OnClickListener { findNavController().navigateUp() })

        val newsAdapter = SoftInfoNewsListAdapter(viewLifecycleOwner, viewModel)
        val itemsBuilder = SoftInfoNewsListItemsBuilder(viewModel)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newsAdapter
            // The cast holds only because layoutManager is set to a LinearLayoutManager two lines
            // above; moving that assignment after this call would break it.
            addOnScrollListener(object : EndlessScrollListener(layoutManager as androidx.recyclerview.widget.LinearLayoutManager) {
                // Loads the next page when the end of the list is reached and no load is running.
                override fun onLoadMore() {
                    if (viewModel.loadState.value == SoftInfoNewsListViewModel.LoadState.DONE) {
                        viewModel.loadMore(fav.tagId())
                    }
                }
            })
        }
        // Initial load; later pages come only through loadMore, which runs only while loadState is
        // DONE.
        viewModel.loadNewsForTag(1000L, fav.tagId())

        viewModel.loadState.observe(viewLifecycleOwner) {
            when (it) {
                // Both DONE and NONE_TOPICS rebuild the whole item list from the view model, so an
                // empty result still replaces any old rows; other states leave the shown list as
                // it is.
                SoftInfoNewsListViewModel.LoadState.DONE,
                SoftInfoNewsListViewModel.LoadState.NONE_TOPICS,
                -> newsAdapter.submitItems(viewLifecycleOwner.lifecycle, itemsBuilder.build())
                else -> Unit
            }
        }

        // NoneEvent closes this screen; each other handled event starts a separate activity with
        // the data that the event carries.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SoftInfoNewsListViewModel.UiEvent.NoneEvent -> findNavController().navigateUp()
                is SoftInfoNewsListViewModel.UiEvent.OpenArticleDetail ->
                    TopicsDetailWebActivity.IntentLauncher.start(requireContext(), event.url)

                is SoftInfoNewsListViewModel.UiEvent.OpenPromotionVideoDetail ->
                    PromotionVideoDetailActivity.IntentLauncher.start(requireContext(), event.promotionVideo)

                is SoftInfoNewsListViewModel.UiEvent.OpenYouTubePlayer ->
                    YouTubePlayerActivity.IntentLauncher.start(requireContext(), event.youTubeId)

                is SoftInfoNewsListViewModel.UiEvent.OpenAppNewsDetail ->
                    AppNewsDetailActivity.IntentLauncher.start(requireContext(), event.appNewsDetail)

                else -> Unit
            }
        }

        mainViewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // With inclusive set to false, the target destination stays and every destination
                // above it is removed, including this fragment.
                MainActivityViewModel.Event.NavigateToHome -> findNavController().popBackStack(R.id.homeFragment, false)
                MainActivityViewModel.Event.NewsTabReselected -> findNavController().popBackStack(R.id.newsFragment, false)
                else -> Unit
            }
        }
    }
}
