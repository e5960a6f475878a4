/*
 * Tests of the direct detail page, opened from the first entry in home's direct list; setUp logs
 * the user in so that the list is filled. The page is drawn with Compose inside a ComposeView, so
 * click finds a semantics node by its test tag and runs that node's click action directly. Started
 * activities are read from the application's recorded starts, while dialogs are found by tag in
 * the shown fragment's child manager.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail

import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.web.WebActivity
import jp.co.jaldavan.entry.ui.web.topics.TopicsDetailWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Analytics

@RunWith(RobolectricTestRunner::class)
class DirectDetailTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication() as EntryApplication

    @Before
    fun setUp() {
        backend = startBackend()
        Analytics.events.clear()
        // Home lists the directs for a logged-in user.
        app.nasRepository.setLoggedIn(true)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * The outer host; the detail page is one of its destinations, like home.
     */
    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun MainActivity.destination() = navHost().navController.currentDestination?.id
    /**
     * The fragment currently on screen in the outer host, which is the detail fragment once it is
     * open.
     */
    private fun MainActivity.shown() = navHost().childFragmentManager.primaryNavigationFragment!!

    /** Home, then the first direct's detail page. */
    private fun openDetail(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
        val directs = activity.requireViewById<LinearLayout>(R.id.home_direct_items)
        // The direct list fills in only after home has loaded.
        idleUntil { directs.childCount > 0 }
        (directs.children.first() as Button).performClick()
        // Also waits for the fragment's view to exist, because click casts that view to
        // ComposeView.
        idleUntil { activity.destination() == R.id.directDetailFragment && activity.shown().view != null }
    }

    /** Clicks the node of the detail's page tagged [tag]. */
    private fun MainActivity.click(tag: String) {
        var node: androidx.compose.ui.semantics.SemanticsNode? = null
        idleUntil {
            // The ComposeView's first child is its compose root; RootForTest exposes the root's
            // semantics tree.
            val root = (shown().view as ComposeView).getChildAt(0) as RootForTest
            // Searched again on each pass, because the tagged node may not be composed yet; merged
            // nodes are the ones that carry click actions.
            node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            node != null
        }
        // Runs the node's OnClick action; either !! fails if the node has no click action.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * nextStartedActivity removes the entry it returns, so the first non-null intent is kept and
     * returned.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).let { app ->
        var intent: android.content.Intent? = null
        idleUntil { app.nextStartedActivity.also { intent = it } != null }
        intent!!
    }

    @Test
    fun watchADirectsDetailPage_playItsVideo() {
        val activity = openDetail()
        // Opening the first direct logs a view_direct_detail event with id d-1.
        assertEquals("d-1", Analytics.events.last { it.first == "view_direct_detail" }.second["id"])
        activity.click("play")
        val intent = nextStarted()
        // Compared as a class name string; the video id travels in BUNDLE_KEY_YOUTUBE_ID.
        assertEquals("jp.co.jaldavan.entry.ui.main.news.tab.direct.YouTubePlayerActivity", intent.component!!.className)
        assertEquals("vid-001", intent.getStringExtra("BUNDLE_KEY_YOUTUBE_ID"))
    }

    @Test
    fun openALinkFromTheDirect() {
        openDetail().click("link")
        val intent = nextStarted()
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        // Matched by any extra value equal to the link URL, without naming the extra's key.
        assertEquals(true, intent.extras!!.keySet().any { intent.extras!!.get(it) == "https://direct.example/summer" })
    }

    @Test
    fun openATopicFromTheDirect() {
        openDetail().click("topics_t-1")
        val intent = nextStarted()
        assertEquals(TopicsDetailWebActivity::class.java.name, intent.component!!.className)
        assertEquals(true, intent.extras!!.keySet().any { intent.extras!!.get(it) == "https://news.example/topics/1" })
    }

    @Test
    fun leaveTheDirectDetail() {
        val activity = openDetail()
        // The close node returns to home.
        activity.click("close")
        idleUntil { activity.destination() == R.id.homeFragment }
    }

    @Test
    fun reselectingTheHomeTab_popsTheDetailBackToHome() {
        val activity = openDetail()
        // Reselecting the home tab on the detail page pops back to home.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeFragment
        idleUntil { activity.destination() == R.id.homeFragment }
    }

    @Test
    fun favouriteATag_showsWhatFavouritesAre() {
        val activity = openDetail()
        // While logged in, tapping a favourite tag first explains favourites.
        activity.click("fav_0100AA01")
        idleUntil { activity.shown().childFragmentManager.findFragmentByTag("AboutFavDialogFragment") != null }
    }

    @Test
    fun favouriteATag_whenLoggedOut_asksToLogIn() {
        val activity = openDetail()
        // Logged out after the page has opened, so the same tap now asks for a login.
        app.nasRepository.setLoggedIn(false)
        activity.click("fav_0100AA01")
        idleUntil { activity.shown().childFragmentManager.findFragmentByTag("jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment") != null }
    }
}
