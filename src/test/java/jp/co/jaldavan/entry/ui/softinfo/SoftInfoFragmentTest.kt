/*
 * Robolectric tests drive the software-info page, reached by navigating MainActivity's nav host to
 * softInfoFragment with a serialised favourite tag whose id is 1001. Each test starts a local
 * backend and opens the page. It waits until the page's content is bound, then inspects the view
 * tree through texts and viewWithText and reads the intents the page starts from the application's
 * queue. The class gives a tall 400 by 1600 dp screen so that every section is laid out at once;
 * the news-list test overrides this with a shorter screen so the list has room to scroll.
 */
package jp.co.jaldavan.entry.ui.softinfo

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailActivity
import jp.co.jaldavan.entry.ui.main.news.promotiondetail.PromotionVideoDetailActivity
import jp.co.jaldavan.entry.ui.main.news.tab.direct.YouTubePlayerActivity
import jp.co.jaldavan.entry.ui.main.store.texts
import jp.co.jaldavan.entry.ui.softinfo.news.SoftInfoNewsListFragment
import jp.co.jaldavan.entry.ui.main.store.viewWithText
import jp.co.jaldavan.entry.ui.previewall.image.ImagePreviewAllActivity
import jp.co.jaldavan.entry.ui.previewall.video.VideoPreviewAllActivity
import jp.co.jaldavan.entry.ui.common.fav.AboutFavDialogFragment
import jp.co.jaldavan.entry.ui.common.fav.FavLayout
import jp.co.jaldavan.entry.ui.web.WebActivity
import jp.co.jaldavan.entry.ui.web.topics.TopicsDetailWebActivity
import jp.co.jaldavan.entry.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qi.FavMapper
import standin.Analytics

/** The software-info page, opened in the main screen for the favourite tag "Puzzle Quest". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SoftInfoFragmentTest {
    /**
     * Assigned fresh in setUp and closed in tearDown, so no state is carried from one test to the
     * next.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    private fun openSoftInfo(): SoftInfoFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The tag travels to the page as JSON from FavMapper under the key "fav"; that argument is
        // how the page learns which tag to load.
        host.navController.navigate(R.id.softInfoFragment, bundleOf("fav" to FavMapper.toJsonString(SoftTag("1001", "Puzzle Quest"))))
        // Waiting for the "News" text means the loaded content has been bound, not merely that the
        // fragment exists.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? SoftInfoFragment)?.view?.let { "News" in texts(it) } == true }
        return host.childFragmentManager.primaryNavigationFragment as SoftInfoFragment
    }

    private fun tap(root: View, text: String) {
        // On a miss the failure message lists every text that is on screen, which shows what was
        // there instead.
        requireNotNull(viewWithText(root, text)) { "no \"$text\" in ${texts(root)}" }.performClick()
        // Idling the main looper runs the work posted by the click before the caller goes on to
        // check its result.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Each call pops the next started intent from the application's queue and fails when nothing
     * was started.
     */
    private fun nextStarted(): Intent = requireNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    @Test
    fun softInfoPageShowsScreenshotsMovieTagsNewsAndExtra() {
        val root = openSoftInfo().requireView()
        val shown = texts(root)
        assertTrue(shown.containsAll(listOf("Puzzle Quest", "Play the movie", "News", "Puzzle Quest update 1.1", "New puzzles every week", "Official website")))
        val shots = root.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.screenshot_recycler_view)
        // Screenshot items carry their image URL as content description, and adapter position 1 is
        // the second screenshot.
        assertEquals("http://127.0.0.1/img/pq-s2.png", shots.findViewHolderForAdapterPosition(1)!!.itemView.contentDescription)
        // Analytics events are not cleared in this class, so a matching screen_view from any point
        // in the run counts.
        assertTrue(Analytics.events.any { it.first == "screen_view" && it.second["screen_id"] == 12 })
    }

    @Test
    fun favouriteAsksToLogInThenAddsAndRemovesTheTag() {
        val fragment = openSoftInfo()
        val root = fragment.requireView()
        // The favourite is the heart of FavLayout.
        val fav = root.requireViewById<FavLayout>(R.id.fav_layout)
        assertTrue("Favourite" in texts(fav))
        fav.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.findFragmentByTag(LoginDialogFragment::class.java.name) is LoginDialogFragment)
        // While signed out, tapping the heart only opens the login dialog and leaves the favourite
        // unchecked.
        assertFalse(fav.isChecked)

        (RuntimeEnvironment.getApplication() as EntryApplication).nasRepository.setLoggedIn(true)
        // Advancing the clock by one second lets delayed tasks from the earlier tap run before the
        // heart is tapped again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        fav.performClick()
        // The first add shows the AboutFavDialogFragment explanation and stores tag 1001 under
        // v1/favs, and the wait needs both to have happened.
        idleUntil { fragment.childFragmentManager.findFragmentByTag("AboutFavDialogFragment") is AboutFavDialogFragment && backend.state.getValue("v1/favs").toString().contains("1001") }
        assertTrue(fav.isChecked)
        assertTrue(backend.requests.contains("POST v1/favs"))

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        fav.performClick()
        // A third tap on the heart removes tag 1001 from the backend and unchecks the favourite
        // again.
        idleUntil { !backend.state.getValue("v1/favs").toString().contains("1001") }
        assertFalse(fav.isChecked)
    }

    @Test
    fun descriptionExpandsAndCollapses() {
        val root = openSoftInfo().requireView()
        val description = root.requireViewById<TextView>(R.id.soft_info_description)
        // Collapsed, the description keeps to one line; once expanded its limit becomes
        // Int.MAX_VALUE, meaning no limit at all.
        assertEquals(1, description.maxLines)
        tap(root, "Show more")
        idleUntil { description.maxLines == Int.MAX_VALUE }
        tap(root, "Show less")
        idleUntil { description.maxLines == 1 }
    }

    @Test
    fun opensOfficialPageNewsTopicsAndVideos() {
        val root = openSoftInfo().requireView()
        tap(root, "Official website")
        // The official link opens WebActivity with the page URL, while each news or video row
        // opens its own kind of activity.
        nextStarted().let { assertEquals(WebActivity::class.java.name, it.component?.className); assertEquals("http://127.0.0.1/soft/puzzle-quest", it.getStringExtra("url")) }
        tap(root, "Puzzle Quest update 1.1")
        nextStarted().let { assertEquals(TopicsDetailWebActivity::class.java.name, it.component?.className); assertEquals("http://127.0.0.1/topics/t1", it.getStringExtra("url")) }
        tap(root, "New puzzles every week")
        assertEquals(AppNewsDetailActivity::class.java.name, nextStarted().component?.className)
        tap(root, "Puzzle Quest trailer")
        assertEquals(YouTubePlayerActivity::class.java.name, nextStarted().component?.className)
        tap(root, "About this video")
        assertEquals(PromotionVideoDetailActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun screenshotsAndMovieOpenTheFullScreenGalleries() {
        val root = openSoftInfo().requireView()
        val shots = root.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.screenshot_recycler_view)
        shots.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The tapped screenshot's index goes out as imagePosition; the default of -1 makes a
        // missing extra fail the check.
        nextStarted().let { assertEquals(ImagePreviewAllActivity::class.java.name, it.component?.className); assertEquals(1, it.getIntExtra("imagePosition", -1)) }
        tap(root, "Play the movie")
        nextStarted().let { assertEquals(VideoPreviewAllActivity::class.java.name, it.component?.className); assertTrue(it.getStringExtra("videoList")!!.contains("pqmovie1")) }
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp")
    fun tagNewsListLoadsMorePagesOnScrollAndGoesBack() {
        val fragment = openSoftInfo()
        tap(fragment.requireView(), "News")
        val host = fragment.parentFragment as NavHostFragment
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? SoftInfoNewsListFragment)?.view?.let { "Puzzle Quest trailer" in texts(it) } == true }
        val list = host.childFragmentManager.primaryNavigationFragment as SoftInfoNewsListFragment
        val rows = list.requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.soft_info_news_recycler_view)
        // The first page of the tag's news holds 3 items, and each later scroll past the end loads
        // one more page, giving 6 and then 7.
        assertEquals(3, rows.adapter!!.itemCount)
        // A video row opens the video's detail, as on the software's page.
        tap(rows, "About this video")
        assertEquals(PromotionVideoDetailActivity::class.java.name, nextStarted().component?.className)
        // On the short 700 dp screen a 2000-pixel scroll reaches the end of the list, which
        // triggers the next load.
        rows.scrollBy(0, 2000)
        idleUntil { rows.adapter!!.itemCount == 6 }
        rows.scrollBy(0, 2000)
        idleUntil { rows.adapter!!.itemCount == 7 }
        // The page past the last is empty: the list stops asking for more.
        rows.scrollBy(0, 2000)
        // Four scrolls in all: after the empty page the GET count stays at five, so the fourth
        // scroll sends no request.
        idleUntil { backend.requests.count { it == "GET v1/softtags/1001" } == 5 }
        rows.scrollBy(0, 2000)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(5, backend.requests.count { it == "GET v1/softtags/1001" })
        // Reaching the empty page keeps the items already loaded, including the last one.
        assertTrue("Puzzle Quest tips 5" in texts(rows))
        tap(list.requireView(), "Back")
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SoftInfoFragment }
    }
}
