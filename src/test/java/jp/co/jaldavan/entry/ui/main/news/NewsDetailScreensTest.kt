package jp.co.jaldavan.entry.ui.main.news

import android.content.Intent
import backend.Backend
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import directlist.DirectListModel
import direct.DirectDetail
import java.time.Instant
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailActivity
import jp.co.jaldavan.entry.ui.main.news.feedtagdetail.FeedTagDetailActivity
import jp.co.jaldavan.entry.ui.main.news.promotiondetail.PromotionVideoDetailActivity
import jp.co.jaldavan.entry.ui.main.news.tab.direct.YouTubePlayerActivity
import jp.co.jaldavan.entry.ui.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playdirect.NintendoDirectChecker
import playdirect.NintendoDirectChecker.PlayDirectResult

/** The screens the news lists open, each started as its launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailScreensTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()
    private val host by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    /** Starts the activity that [launch] asks for. */
    private fun <T : android.app.Activity> started(type: Class<T>, launch: (android.content.Context) -> Unit): T {
        launch(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun youTubePlayerPlaysTheGivenVideoAndNothingWithoutOne() {
        val player = started(YouTubePlayerActivity::class.java) { YouTubePlayerActivity.IntentLauncher.start(it, "vid201") }
        assertNotNull(player.findViewById<YouTubePlayerView>(R.id.youTubePlayerView))
        assertEquals(-1, player.requestedOrientation)
        val empty = started(YouTubePlayerActivity::class.java) { YouTubePlayerActivity.IntentLauncher.start(it, "") }
        assertNull(empty.findViewById<YouTubePlayerView>(R.id.youTubePlayerView))
    }

    @Test
    fun appNewsDetailLoadsRetriesAndCloses() {
        backend.fail("v1/news/app/101", 500)
        val activity = started(AppNewsDetailActivity::class.java) {
            AppNewsDetailActivity.IntentLauncher.start(it, appnews.AppNewsDetail("101"))
        }
        val root = activity.window.decorView
        waitFor { root.findText("The article could not be loaded.") != null }
        backend.recover("v1/news/app/101")
        root.findText("Retry")!!.performClick()
        waitFor { root.findText("Version 2.0 adds the news feed.") != null }
        root.findText("Close")!!.performClick()
        advance()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun promotionVideoDetailPlaysTheVideoAndOpensItsLink() {
        val video = DirectListModel.PromotionVideo("201", "Kart Racing launch trailer", "vid201", detail = DirectDetail("201", "Kart Racing site", "http://127.0.0.1/kart"))
        val activity = started(PromotionVideoDetailActivity::class.java) { PromotionVideoDetailActivity.IntentLauncher.start(it, video) }
        val root = activity.window.decorView
        root.findText("Play video")!!.performClick()
        advance()
        assertEquals("vid201", shadowOf(activity).nextStartedActivity.getStringExtra("BUNDLE_KEY_YOUTUBE_ID"))
        root.findText("Kart Racing site")!!.performClick()
        advance()
        assertEquals("http://127.0.0.1/kart", shadowOf(app).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun feedTagDetailListsTheTagsTopicsAndOpensOne() {
        val activity = started(FeedTagDetailActivity::class.java) { FeedTagDetailActivity.companion.start(it, SoftTag("0100ABCD", "Puzzle Quest")) }
        val root = activity.window.decorView
        waitFor { root.findText("Puzzle Quest tips") != null }
        assertNotNull(root.findText("Puzzle Quest"))
        (root.findText("Puzzle Quest tips")!!.parent as android.view.View).performClick()
        advance()
        assertEquals("http://127.0.0.1/topics/403", shadowOf(app).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun aPresentationOpensItsDialogOnlyBeforeItBegins() {
        val checker = NintendoDirectChecker { Instant.parse("2026-01-01T00:00:00Z") }
        fun direct(begin: String?) = DirectListModel.NintendoDirect("1", "Presentation", "vid1", begin)
        assertEquals(PlayDirectResult.PlayDirectSuccess, checker.checkPlayDirect(direct("2026-01-02T00:00:00Z")))
        assertEquals(PlayDirectResult.PlayDirectFailure("vid1"), checker.checkPlayDirect(direct("2025-12-31T00:00:00Z")))
        assertEquals(PlayDirectResult.PlayDirectFailure("vid1"), checker.checkPlayDirect(direct(null)))
    }
}
