/*
 * Builds the video gallery's pager with one player page per video. The adapter gives each page
 * only its position and video id as arguments. The page reads them when its view is made and cues
 * that video once its player is ready. It reports every player state, with its index, to the view
 * model it shares with the activity, and asks for the next page when the video ends. It also
 * watches that view model's state for its own index and pauses its player on a page change.
 */
package videopager

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.BaseFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.previewall.video.VideoPreviewAllViewModel
import model.VideoItem
import player.PlayerState

/** The video gallery's pages: one player page per video. */
class PreviewPagerAdapter(private val videos: List<VideoItem>, fragmentManager: FragmentManager, owner: LifecycleOwner) :
    FragmentStateAdapter(fragmentManager, owner.lifecycle) {
    override fun getItemCount() = videos.size

    override fun createFragment(position: Int): Fragment = VideoPageFragment().apply {
        arguments = bundleOf(ARG_INDEX to position, ARG_VIDEO_ID to videos[position].videoId)
    }

    companion object {
        const val ARG_INDEX = "index"
        const val ARG_VIDEO_ID = "videoId"
    }
}

/**
 * A video's page: its player cues the video when ready, tells the gallery what the player does (the
 * next page when the video ends) and pauses when the gallery leaves the page.
 */
class VideoPageFragment : BaseFragment(R.layout.video_preview_all_page) {
    private val viewModel: VideoPreviewAllViewModel by activityViewModels()
    private var player: YouTubePlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val index = requireArguments().getInt(PreviewPagerAdapter.ARG_INDEX)
        val videoId = requireNotNull(requireArguments().getString(PreviewPagerAdapter.ARG_VIDEO_ID))
        val playerView = view.requireViewById<YouTubePlayerView>(R.id.video_preview_all_player)
        playerView.contentDescription = videoId
        viewLifecycleOwner.lifecycle.addObserver(playerView)
        playerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Kept for the pause below; until the player is ready it is null, and a page
                // change pauses nothing.
                player = youTubePlayer
                youTubePlayer.cueVideo(videoId, 0f)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                viewModel.onPlayerStateChanged(index, PlayerState.Player(state.name))
                // The state is reported before the move to the next page, so the view model sees
                // ENDED first.
                if (state == PlayerConstants.PlayerState.ENDED) viewModel.onNextPage()
            }
        }, IFramePlayerOptions.Builder().controls(1).build())
        // getOrNull means an index past the view model's players list observes nothing, so that
        // page is never paused on a page change.
        viewModel.players.getOrNull(index)?.state?.observe(viewLifecycleOwner) {
            if (it is PlayerState.PageChanged) player?.pause()
        }
    }
}
