/*
 * Shows one promotion video that arrives in the launching intent. The activity hosts a fragment
 * and gives it the intent's extras as its arguments, and the fragment feeds the video from those
 * arguments into its view model's videoDetail. Each videoDetail value redraws the title, the play
 * button and the link. The view model's events become a browser tab, the YouTube player, or a
 * reload of the same video from the arguments.
 */
package jp.co.jaldavan.entry.ui.main.news.promotiondetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import base.BaseActivity
import base.BaseFragment
import directlist.DirectListModel
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.news.tab.direct.YouTubePlayerActivity
import web.WebOpener

/** Shows one promotion video's detail. */
class PromotionVideoDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.promotion_video_detail_activity)
        // This runs only on first creation, because after a recreation the fragment manager
        // restores the fragment, and replacing it would throw away the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // The intent's extras, including EXTRA_PROMOTION_VIDEO, become the fragment's
                // arguments, which video() reads back.
                replace(R.id.promotion_video_detail_container, PromotionVideoDetailFragment().apply { arguments = intent.extras })
            }
        }
    }

    object IntentLauncher {
        @JvmStatic
        fun start(context: Context, promotionVideo: DirectListModel.PromotionVideo) {
            // The fragment reads the video back with getSerializable under this same key.
            context.startActivity(Intent(context, PromotionVideoDetailActivity::class.java).putExtra(EXTRA_PROMOTION_VIDEO, promotionVideo))
        }
    }

    companion object {
        const val EXTRA_PROMOTION_VIDEO = "promotionVideo"
    }
}

/** The video's title, its play button, its link when it has one, and close. */
class PromotionVideoDetailFragment : BaseFragment() {
    /**
     * This must be set before a link event arrives, because the events observer calls open on it.
     */
    lateinit var webOpener: WebOpener
    private val viewModel: PromotionVideoDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.promotion_video_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.requireViewById<TextView>(R.id.promotion_video_title)
        val play = view.requireViewById<View>(R.id.promotion_video_play)
        val link = view.requireViewById<TextView>(R.id.promotion_video_link)
        view.requireViewById<View>(R.id.promotion_video_close).setOnClickListener { requireActivity().finish() }
        // Each value rebinds every view and listener, so the taps act on the video most recently
        // set.
        viewModel.videoDetail.observe(viewLifecycleOwner) { video ->
            title.text = video?.title
            play.setOnClickListener { video?.let { viewModel.onYouTubeVideoClick(it) } }
            // The link row shows only when the video has a detail, and its text is that detail's
            // title.
            link.visibility = if (video?.detail != null) View.VISIBLE else View.GONE
            link.text = video?.detail?.title
            link.setOnClickListener { video?.let { viewModel.onVideoLinkClick(it) } }
            // This is reported on each videoDetail value, including one set again by a Reload.
            video?.let { viewModel.onVideoVisible(it) }
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is PromotionVideoDetailViewModel.UiEvent.OpenChromeCustomTab -> webOpener.open(event.url, null)
                is PromotionVideoDetailViewModel.UiEvent.OpenYouTubePlayer -> YouTubePlayerActivity.IntentLauncher.start(requireContext(), event.youTubeId)
                is PromotionVideoDetailViewModel.UiEvent.Reload -> viewModel.videoDetail.value = video()
            }
        }
        // The value is set only when it is empty, so a view recreated while the view model
        // survives keeps the current value instead of resetting it from the arguments.
        if (viewModel.videoDetail.value == null) viewModel.videoDetail.value = video()
    }

    /**
     * This throws if the arguments lack the extra or hold another type under it.
     */
    private fun video() = requireArguments().getSerializable(PromotionVideoDetailActivity.EXTRA_PROMOTION_VIDEO) as DirectListModel.PromotionVideo
}
