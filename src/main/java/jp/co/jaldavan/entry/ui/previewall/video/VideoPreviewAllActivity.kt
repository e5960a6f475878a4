/*
 * Hosts a navigation graph that shows a full-screen preview of a list of videos. Launcher puts
 * three extras on the intent: the selected position, the video list as a JSON string, and a log
 * title. onCreate passes all intent extras to the graph as its start arguments. onResume reads the
 * log title back, so the activity must be started through Launcher.
 */
package jp.co.jaldavan.entry.ui.previewall.video

import analytics.AnalyticsWrapper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import jp.co.jaldavan.entry.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.VideoPreviewAllActivityBinding
import javax.inject.Inject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import logevent.LogEvent
import model.VideoItem

@AndroidEntryPoint
class VideoPreviewAllActivity : BaseActivity() {
    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: VideoPreviewAllActivityBinding = DataBindingUtil.setContentView(this, R.layout.video_preview_all_activity)
        binding.lifecycleOwner = this

        val navController: NavController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The intent extras become the start destination's arguments, so the keys that Launcher
        // writes reach the graph as they are.
        navController.setGraph(
            R.navigation.video_preview_all_sequence,
            intent.extras,
        )
    }

    override fun onResume() {
        super.onResume()
        val logTitle = intent.getStringExtra("logTitle")
        // This runs on every resume, not only the first. requireNotNull throws if the activity was
        // started without a "logTitle" extra.
        analyticsWrapper.sendScreen(this, LogEvent.Screen(14, requireNotNull(logTitle)))
    }

    object Launcher {
        fun start(context: Context, selectedPosition: Int, videoList: List<VideoItem>, logTitle: String) {
            val intent = Intent(context, VideoPreviewAllActivity::class.java)
            intent.putExtra("selectedPosition", selectedPosition)
            // The list travels as JSON text, so the reader must decode it with the same
            // ListSerializer of VideoItem.serializer().
            intent.putExtra("videoList", Json.encodeToString(ListSerializer(VideoItem.serializer()), videoList))
            intent.putExtra("logTitle", logTitle)
            context.startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
