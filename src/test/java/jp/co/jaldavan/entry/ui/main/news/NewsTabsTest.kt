/*
 * Tests the news screen inside the main activity's news tab: the four tabs from the server, what
 * each row opens, the analytics events sent, and how tab loads react to server errors, client
 * errors and a failed tab list. Each test starts a backend, clears the recorded events, and gets a
 * fresh activity through start or startNewsTab; the helpers then read it through the lateinit
 * activity. The 1600dp height qualifier lets more rows be laid out at once, which matters because
 * findText only sees rows that exist in the view tree.
 */
package jp.co.jaldavan.entry.ui.main.news

import android.content.Intent
import android.view.View
import analyticsevent.AnalyticsEvent
import backend.Backend
import com.google.android.material.tabs.TabLayout
import directlist.DirectListModel
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.error.fullscreen.maintenance.MaintenanceActivity
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import jp.co.jaldavan.entry.ui.main.direct.BeforeDirectDialogFragment
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailActivity
import jp.co.jaldavan.entry.ui.main.news.feedtagdetail.FeedTagDetailActivity
import jp.co.jaldavan.entry.ui.main.news.promotiondetail.PromotionVideoDetailActivity
import jp.co.jaldavan.entry.ui.main.news.tab.direct.YouTubePlayerActivity
import jp.co.jaldavan.entry.ui.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Analytics

/** The news screen and its tabs in the main screen's news tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class NewsTabsTest {
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity
    /**
     * A getter, so it always reads the activity that the latest start assigned.
     */
    private val root get() = activity.window.decorView
    private val tabs: TabLayout get() = activity.findViewById<TabLayout>(R.id.news_tabs)!!

    @Before
    fun setUp() {
        backend = startBackend()
        Analytics.events.clear()
    }

    @After
    fun tearDown() = backend.close()

    private fun start(tab: Int = 0) {
        activity = startNewsTab()
        // The tabs come from the server, so the test waits until all four exist before selecting
        // one.
        waitFor { activity.findViewById<TabLayout>(R.id.news_tabs)?.tabCount == 4 }
        tabs.getTabAt(tab)!!.select()
        // Moves the pager without smooth scrolling, so the chosen page is current at once.
        activity.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.news_pager).setCurrentItem(tab, false)
    }

    private fun item(title: String): View {
        waitFor { root.findText(title) != null }
        // Returns the row that holds the title, which is the view that takes the tap and contains
        // its buttons.
        return root.findText(title)!!.parent as View
    }

    /**
     * Keeps only the event names, in the order they were sent.
     */
    private fun tracked() = Analytics.events.map { it.first }

    @Test
    fun newsTopShowsTheServersTabsAndChoosingOneRefreshesIt() {
        start()
        assertEquals(listOf("All", "Feed", "Presentations", "Updates"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        item("Service update for version 2.0")
        tabs.getTabAt(3)!!.select()
        item("Maintenance on Sunday")
        tabs.getTabAt(0)!!.select()
        advance()
        tabs.getTabAt(3)!!.select()
        // Two GETs of the updates tab: one when it is first chosen, and one after leaving for All
        // and choosing it again. This shows that choosing a tab reloads it.
        waitFor { backend.requests.count { it == "GET v1/news/tabs/updates" } == 2 }
    }

    @Test
    fun allTabListsTheNewsAndEachTapOpensItsTarget() {
        start()
        item("Service update for version 2.0").performClick()
        assertEquals(AppNewsDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The Play button is found inside the row, so it belongs to this promotion and not to
        // another row's button.
        item("Kart Racing launch trailer").findText("Play")!!.performClick()
        advance()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(YouTubePlayerActivity::class.java.name, player.component?.className)
        assertEquals("vid201", player.getStringExtra("BUNDLE_KEY_YOUTUBE_ID"))
        // A presentation not yet begun opens the dialog shown before it; its button closes it.
        item("Spring presentation").findText("Play")!!.performClick()
        // The dialog is added to the news nav host's child fragment manager, so that is where the
        // test looks for it.
        val fragments = activity.newsNavHost.childFragmentManager
        waitFor { fragments.fragments.any { it is BeforeDirectDialogFragment } }
        val dialog = fragments.fragments.filterIsInstance<BeforeDirectDialogFragment>().single()
        assertEquals("Starts at 2099-04-01T14:00:00Z", dialog.requireView().findText("Starts at 2099-04-01T14:00:00Z")?.text.toString())
        dialog.requireView().findText("OK")!!.performClick()
        // Tapping OK must remove the fragment and not merely hide its view.
        waitFor { fragments.fragments.none { it is BeforeDirectDialogFragment } }
        root.findText("Puzzle Quest")!!.performClick()
        val tagDetail = shadowOf(activity).nextStartedActivity
        assertEquals(FeedTagDetailActivity::class.java.name, tagDetail.component?.className)
        assertEquals(SoftTag("0100ABCD", "Puzzle Quest"), tagDetail.getSerializableExtra("fav"))
        // The list is compared whole, so any extra or reordered event from these taps fails the
        // test.
        assertEquals(
            listOf("open_news", "promotion_view", "feed_tag_view"),
            tracked()
        )
    }

    @Test
    fun allTabPromotionsDetailsButtonOpensThePromotionsDetail() {
        start()
        item("Kart Racing launch trailer").findText("Details")!!.performClick()
        advance()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(PromotionVideoDetailActivity::class.java.name, detail.component?.className)
        assertEquals("201", (detail.getSerializableExtra(PromotionVideoDetailActivity.EXTRA_PROMOTION_VIDEO) as DirectListModel.PromotionVideo).id)
    }

    @Test
    fun feedTabShowsTheErrorWithoutAccountLinkAndTheFeedWithIt() {
        start(tab = 1)
        waitFor { root.findText("The news could not be loaded.") != null }
        // The error is reported as an event whose code value is checked exactly as the event
        // carries it.
        assertTrue("network_error" to mapOf("code" to 34) in Analytics.events)
        (RuntimeEnvironment.getApplication() as EntryApplication).nasRepository.setLoggedIn(true)
        root.findText("Retry")!!.performClick()
        item("Kart Racing adds new courses")
        assertTrue("GET v1/favs" in backend.requests)
        root.findText("Kart Racing")!!.performClick()
        assertEquals(SoftTag("0100EF01", "Kart Racing"), shadowOf(activity).nextStartedActivity.getSerializableExtra("fav"))
        assertTrue(AnalyticsEvent.AnalyticsFavTap("Kart Racing", "0100EF01", 1).let { it.name to it.params } in Analytics.events)
    }

    @Test
    fun directTabPlaysABegunPresentationAndOpensItsPage() {
        start(tab = 2)
        item("Winter presentation").findText("Play")!!.performClick()
        advance()
        assertEquals("vid302", shadowOf(activity).nextStartedActivity.getStringExtra("BUNDLE_KEY_YOUTUBE_ID"))
        item("Winter presentation").findText("Open link")!!.performClick()
        advance()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("http://127.0.0.1/winter", web.getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun commonTabShowsTheErrorThenRetries() {
        // Set before start, so the tab's first load already gets a 500.
        backend.fail("v1/news/tabs/updates", 500)
        start(tab = 3)
        waitFor { root.findText("The news could not be loaded.") != null }
        // A server error is asked again by itself, in the background.
        waitFor { backend.requests.count { it == "GET v1/news/tabs/updates" } == 2 }
        // Recovered only after the automatic second request, so that retry still fails and the
        // manual Retry is the one that succeeds.
        backend.recover("v1/news/tabs/updates")
        root.findText("Retry")!!.performClick()
        item("Maintenance on Sunday").performClick()
        // The row opens the app news detail, and its id travels in the appNewsId extra.
        assertEquals("102", shadowOf(activity).nextStartedActivity.getStringExtra("appNewsId"))
    }

    @Test
    fun failedTabListIsReportedSoAServiceStopOpensTheMaintenanceScreen() {
        // A 503 is given for the request that lists the tabs, not for any single tab.
        backend.fail("v1/news/tabs", 503)
        activity = startNewsTab()
        // The maintenance screen is started through the application context, so the test polls the
        // app's shadow.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == MaintenanceActivity::class.java.name }
    }

    @Test
    fun commonTabDoesNotAskAgainAfterAClientError() {
        backend.fail("v1/news/tabs/updates", 404)
        start(tab = 3)
        waitFor { root.findText("The news could not be loaded.") != null }
        // Leaves time for any retry to happen; after a 404 the count must still be one.
        advance(1000)
        assertEquals(1, backend.requests.count { it == "GET v1/news/tabs/updates" })
    }
}
