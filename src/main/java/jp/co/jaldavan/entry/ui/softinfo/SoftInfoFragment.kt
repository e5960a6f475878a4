/*
 * Shows the details of one Fav that arrives as JSON in the navigation arguments, with a grid of
 * rows and screenshots, a favourite toggle, a balloon and dialogs. onViewCreated binds the decoded
 * Fav to the layout and to FavViewModel, sets up the RecyclerView and then observes
 * SoftInfoViewModel, MainActivityViewModel and FavViewModel, turning their events into navigation,
 * new activities or dialogs. All observers use viewLifecycleOwner, so they stop when the view is
 * destroyed and are added again when it is recreated. onResume reports a screen view with the same
 * Fav on every resume.
 */
package jp.co.jaldavan.entry.ui.softinfo

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import softinfolist.SoftInfoListBuilder
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import a6.toFavBalloonInfo
import ao.SoftInfoAdapter
import ao.SoftInfoItemDecoration
import fj.SoftInfoFragmentBinding
import javax.inject.Inject
import jp.co.jaldavan.entry.ui.common.fav.AboutFavDialogFragment
import jp.co.jaldavan.entry.ui.common.fav.FavViewModel
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceType
import jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailActivity
import jp.co.jaldavan.entry.ui.main.news.promotiondetail.PromotionVideoDetailActivity
import jp.co.jaldavan.entry.ui.main.news.tab.direct.YouTubePlayerActivity
import jp.co.jaldavan.entry.ui.previewall.image.ImagePreviewAllActivity
import jp.co.jaldavan.entry.ui.previewall.video.VideoPreviewAllActivity
import jp.co.jaldavan.entry.ui.web.topics.TopicsDetailWebActivity
import kotlinx.serialization.json.Json
import analyticsevent.AnalyticsEvent
import le.FavInLog
import ni.FavBalloon
import web.WebOpener
import qi.FavMapper
import jp.co.jaldavan.entry.R
import base.BaseFragment
import zn.SoftInfoFragmentArgs
import zn.SpanLookup
import analytics.AnalyticsWrapper
import viewbinding.viewBinding

class SoftInfoFragment : BaseFragment(R.layout.soft_info_fragment) {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var webOpener: WebOpener

    /**
     * Scoped to this fragment, while mainActivityViewModel is shared with the host activity so
     * that activity-wide events such as tab reselection reach this page.
     */
    private val softInfoViewModel: SoftInfoViewModel by viewModels()
    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>()

    val binding: SoftInfoFragmentBinding by viewBinding(R.layout.soft_info_fragment)

    private val favViewModel: FavViewModel by viewModels()
    /**
     * Decoded only on first use and then reused. requireArguments throws if the fragment has no
     * arguments, and malformed JSON makes decodeFromString throw, so the first read fails in
     * either case.
     */
    private val favArgument: Fav by lazy {
        Json.decodeFromString(Fav.serializer(), SoftInfoFragmentArgs.fromBundle(requireArguments()).fav)
    }

    /**
     * Set again on each onViewCreated so it always wraps the card view of the current binding, not
     * that of an earlier view.
     */
    private var favBalloon: FavBalloon? = null

    override fun onResume() {
        super.onResume()
        val fav = favArgument
        // Runs on every resume, including returns from the activities launched below, so one visit
        // can log several screen views.
        analyticsWrapper.trackScreen(requireActivity(), AnalyticsEvent.ScreenView(12, FavMapper.toJsonString(fav)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.softInfoViewModel = softInfoViewModel
        binding.favViewModel = favViewModel
        binding.fav = FavMapper.toJsonString(favArgument)
        binding.softInfoViewModel = softInfoViewModel

        // Passes the favorites value as it stands at this moment; this call alone does not carry
        // later changes to the toggle.
        binding.toggleFavListener.bind(favArgument, favViewModel.favorites.value)
        binding.toggleFavListener.setOnItemClickListener { pressedNow, toggleOperation ->
            toggleOperation(favViewModel.isNasAvailable())
            favViewModel.onFavButtonClick(
                favArgument, pressedNow, FavInLog(favArgument)
            )
        }
        // Read from resources so the column count can differ by configuration; the same value
        // feeds both the span lookup and the decoration so their column math agrees.
        val spanCount =
            requireContext()
                .resources.getInteger(R.integer.soft_info_screen_shot_horizontal_item_count)
        val adapter =
            SoftInfoAdapter(
                layoutInflater = layoutInflater,
                lifecycleOwner = viewLifecycleOwner,
                softInfoViewModel = softInfoViewModel,
                favArgument = favArgument,
                favViewModel = favViewModel,
            )
        binding.screenshotRecyclerView.run {
            this.layoutManager =
                GridLayoutManager(requireContext(), spanCount).apply {
                    // Lets single items take more than one column of the spanCount grid, based on
                    // what the adapter holds at each position.
                    spanSizeLookup = SpanLookup(adapter, spanCount)
                }
            this.adapter = adapter
            val itemSideMarginRes = R.dimen.soft_info_side_margin
            // Each dimension is converted to whole pixels here, since the decoration works with
            // integer pixel offsets.
            val itemSideMargin = resources.getDimensionPixelSize(itemSideMarginRes)
            val itemTopMarginRes = R.dimen.soft_info_screen_shot_top_margin
            val itemTopMargin = resources.getDimensionPixelSize(itemTopMarginRes)
            val itemScreenShotSideMarginRes = R.dimen.soft_info_screen_shot_side_margin
            val itemScreenShotSideMargin = resources.getDimensionPixelSize(itemScreenShotSideMarginRes)
            val itemScreenShotBottomMarginRes = R.dimen.soft_info_screen_shot_bottom_margin
            val itemScreenShotBottomMargin = resources.getDimensionPixelSize(itemScreenShotBottomMarginRes)
            addItemDecoration(
                SoftInfoItemDecoration(
                    spanCount,
                    itemSideMargin,
                    itemTopMargin,
                    itemScreenShotSideMargin,
                    itemScreenShotBottomMargin,
                ),
            )
        }

        softInfoViewModel.softInfo.observe(
            viewLifecycleOwner,
            Observer {
                // Each new list replaces the adapter's contents as a whole.
                adapter.submitList(it)
            },
        )

        // The rows are built from the page's state for this view.
        val listBuilder = SoftInfoListBuilder(softInfoViewModel, viewLifecycleOwner, this, softInfoViewModel.tagState)
        // One observer instance is built per view around this listBuilder. asLiveData collects the
        // flow only while the LiveData has an active observer.
        softInfoViewModel.stateMachine.uiState.asLiveData().observe(viewLifecycleOwner, SoftInfoStateObserver(listBuilder)::invoke)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            softInfoViewModel.topicsState.collect {
            }
        }

        softInfoViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    SoftInfoViewModel.SoftInfoEvent.Retry.INSTANCE -> {
                        // The Fav is encoded again so the news list destination gets it under the
                        // "fav" argument key.
                        val fav =
                            Json.encodeToString(Fav.serializer(), favArgument)
                        // Navigation failures (destination not reachable) are ignored.
                        try {
                            findNavController().navigate(
                                R.id.action_softInfoFragment_to_softInfoNewsListFragment,
                                bundleOf("fav" to fav),
                                null,
                            )
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    // Leaves this screen by moving up one level in the navigation graph.
                    SoftInfoViewModel.SoftInfoEvent.Dismissed.INSTANCE -> findNavController().navigateUp()
                    is SoftInfoViewModel.SoftInfoEvent.OpenWeb -> webOpener.open(it.url, null)
                    is SoftInfoViewModel.SoftInfoEvent.OpenVideoPreviewAll ->
                        VideoPreviewAllActivity.Launcher.start(
                            context = requireContext(),
                            selectedPosition = it.position,
                            videoList = it.uiModels,
                            logTitle = FavMapper.toJsonString(favArgument),
                        )
                    is SoftInfoViewModel.SoftInfoEvent.OpenImagePreviewAll ->
                        ImagePreviewAllActivity.Launcher.start(
                            context = requireContext(),
                            position = it.position,
                            items = it.uiModels,
                            fav = FavMapper.toJsonString(favArgument),
                        )
                    is SoftInfoViewModel.SoftInfoEvent.OpenArticleDetail ->
                        TopicsDetailWebActivity.IntentLauncher.start(
                            requireContext(),
                            it.url,
                        )
                    is SoftInfoViewModel.SoftInfoEvent.OpenPromotionVideoDetail ->
                        PromotionVideoDetailActivity.IntentLauncher.start(
                            requireContext(),
                            it.promotionVideo,
                        )
                    is SoftInfoViewModel.SoftInfoEvent.OpenAppNewsDetail ->
                        AppNewsDetailActivity.IntentLauncher.start(
                            requireContext(),
                            it.appNewsDetail,
                        )
                    is SoftInfoViewModel.SoftInfoEvent.OpenYouTubePlayer ->
                        YouTubePlayerActivity.IntentLauncher.start(requireContext(), it.youTubeId)
                }
            },
        )

        // tagId and tagName are set before toggleExpanded so that call runs with this page's Fav.
        // This block runs on every onViewCreated, so toggleExpanded is called again whenever the
        // view is recreated.
        softInfoViewModel.tagId = favArgument.getId()
        softInfoViewModel.tagName = FavMapper.toJsonString(favArgument)
        softInfoViewModel.toggleExpanded()

        mainActivityViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    // popBackStack with inclusive set to false keeps the home destination and
                    // removes everything above it; if home is not on the back stack nothing is
                    // popped.
                    MainActivityViewModel.Event.NavigateToHome -> findNavController().popBackStack(R.id.homeFragment, false)
                    MainActivityViewModel.Event.NewsTabReselected -> findNavController().popBackStack(R.id.newsFragment, false)
                    else -> Unit
                }
            },
        )

        favBalloon = FavBalloon(binding.favBalloonCardView)
        favViewModel.balloonEvent.observe(viewLifecycleOwner) {
            // Only ShowFavBalloon is acted on. A null event, or null content from
            // getContentIfNotHandled, leaves the balloon hidden.
            it?.getContentIfNotHandled()?.let { favBalloonEvent ->
                when (favBalloonEvent) {
                    is FavViewModel.FavBalloonEvent.ShowFavBalloon -> {
                        // The balloon info and favInfo are both written to the binding before
                        // show, so the balloon appears with this event's Fav and not with an older
                        // one.
                        binding.favBalloonInfo = favBalloonEvent.fav.let { tag ->
                            val context = requireContext()
                            tag.toFavBalloonInfo(context)
                        }
                        binding.favInfo = FavMapper.toFavInfo(favBalloonEvent.fav)
                        favBalloon?.show()
                    }
                }
            }
        }

        favViewModel.dialogEvent.observe(
            viewLifecycleOwner,
            Observer {
                // The event channel delivers each dialog event once, so a view made again does
                // not open the dialog again.
                it?.let { favDialogEvent ->
                    when (favDialogEvent) {
                        is FavViewModel.FavDialogEvent.ShowAboutFavDialog ->
                            AboutFavDialogFragment.Factory.newInstance(favDialogEvent.fav).show(
                                childFragmentManager,
                                "AboutFavDialogFragment",
                            )
                        // The dialogs are shown with childFragmentManager, so they belong to this
                        // fragment; the string passed with each one is its fragment tag.
                        FavViewModel.FavDialogEvent.LoginRequired ->
                            LoginDialogFragment
                                .newInstance(LoginSequenceType.USE_DIALOG, null)
                                .show(
                                    childFragmentManager,
                                    "jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment",
                                )
                    }
                }
            },
        )
    }
}
