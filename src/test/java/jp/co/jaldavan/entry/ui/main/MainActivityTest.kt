/*
 * Robolectric tests that drive MainActivity through its bottom navigation and through
 * push-notification intents. They check the nested navigation stacks, the activities started and
 * the analytics events recorded. Navigation is read at two levels: mainNav is the activity's own
 * host, whose current destination is the selected tab's root, and tabNav is the host nested inside
 * that tab's root fragment. Each test gets a fresh backend from startBackend and an emptied
 * Analytics.events list. Navigation and loading finish asynchronously, so every check first waits
 * with idleUntil or waitFor.
 */
package jp.co.jaldavan.entry.ui.main

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.news.advance
import jp.co.jaldavan.entry.ui.main.news.findText
import jp.co.jaldavan.entry.ui.main.news.tab.all.AllTabFragment
import jp.co.jaldavan.entry.ui.main.news.waitFor
import jp.co.jaldavan.entry.ui.main.store.viewWithText
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailActivity
import jp.co.jaldavan.entry.ui.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Analytics

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Created per test in setUp and closed in tearDown, so no backend state carries over between
     * tests.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
        // Analytics.events outlives a single test, so it is emptied here; otherwise the single()
        // and filter assertions would also count earlier tests' events.
        Analytics.events.clear()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * The default intent carries no push extras, so it is an ordinary launch; setup() takes the
     * activity through create, start and resume before returning it.
     */
    private fun start(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * The outer host: its current destination is the root destination of whichever bottom tab is
     * selected.
     */
    private fun MainActivity.mainNav() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Two lookups: the outer host's primary navigation fragment is the shown tab's root, and that
     * root holds its own host under the same view id. The !! fails if no tab root is primary yet,
     * so call this only after the tab is shown.
     */
    private fun MainActivity.tabNav(): NavHostFragment {
        val root: Fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        return root.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /**
     * Sets the selected item as a tap would, then waits until the outer host reaches a destination
     * with the same id; the menu item ids and the tab root destination ids are the same.
     */
    private fun MainActivity.choose(tab: Int) {
        requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tab
        idleUntil { mainNav().currentDestination?.id == tab }
    }

    @Test
    fun moveBetweenTheBottomTabs() {
        val activity = start()
        // Home is where the main graph starts.
        assertEquals(R.id.homeFragment, activity.mainNav().currentDestination?.id)
        // Each pair is a tab's root destination and the top screen expected inside that tab.
        for ((tab, top) in listOf(R.id.newsRootFragment to R.id.newsFragment, R.id.storeRootFragment to R.id.storeFragment,
            R.id.myPageRootFragment to R.id.myPageFragment)) {
            activity.choose(tab)
            assertEquals(top, activity.tabNav().navController.currentDestination?.id)
        }
        activity.choose(R.id.homeFragment)
        // Each tab left keeps its own stack: only the home tab's screens are on the main stack.
        assertEquals(listOf(R.id.main_navigation, R.id.homeFragment), activity.mainNav().currentBackStack.value.map { it.destination.id })
    }

    /**
     * Every push built here carries the fixed id "push-7", which is what the push_transition event
     * reports; the extra pairs are added as string extras.
     */
    private fun push(tab: String, vararg extras: Pair<String, String>) =
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_PUSH_TAB, tab)
            .putExtra(MainActivity.EXTRA_PUSH_ID, "push-7").apply { extras.forEach { putExtra(it.first, it.second) } }

    @Test
    fun openThePushNotificationsScreenInsideItsTab() {
        // A store push carrying a URL: the store tab is selected and the URL is opened in
        // WebActivity.
        val activity = start(push(MainActivity.TAB_STORE, MainActivity.EXTRA_PUSH_URL to "https://store.example/sale"))
        idleUntil { activity.mainNav().currentDestination?.id == R.id.storeRootFragment }
        // Drains the remaining main-looper tasks so the web screen has been started before the
        // application's started-activity list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("https://store.example/sale", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
        // Exactly one push_transition event, carrying only the push id.
        assertEquals(listOf(mapOf("id" to "push-7")), Analytics.events.filter { it.first == "push_transition" }.map { it.second })
        // Once acted on, the view model's pending push transition is left null.
        assertNull(ViewModelProvider(activity)[PushTransitionViewModel::class.java].transitions.value)
    }

    @Test
    fun newsPushWithAContentIdOpensThatContent() {
        // A news push with content id 101 must select the news tab and open that item's detail
        // screen.
        val activity = start(push(MainActivity.TAB_NEWS, MainActivity.EXTRA_PUSH_CONTENT_ID to "101"))
        idleUntil { activity.mainNav().currentDestination?.id == R.id.newsRootFragment }
        var opened: Intent? = null
        // nextStartedActivity removes the entry it returns, so the loop keeps the first non-null
        // one in opened instead of reading it twice.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(AppNewsDetailActivity::class.java.name, opened!!.component?.className)
        // The detail opens as its own activity, and the news tab stays at its top screen.
        assertEquals(R.id.newsFragment, activity.tabNav().navController.currentDestination?.id)
        // Opened as from a push, once.
        assertEquals(listOf(mapOf("id" to "101", "title" to "Service update for version 2.0", "target" to "101", "area_from" to 3)),
            Analytics.events.filter { it.first == "open_news" }.map { it.second })
        // The pending news transition is null again once the item has been opened.
        assertNull(ViewModelProvider(activity)[PushTransitionViewModel::class.java].newsTransitions.value)
    }

    @Test
    fun myPagePushWithoutPageOnlyShowsTheTabTop() {
        // A my-page push with no URL or content id only selects the tab.
        val activity = start(push(MainActivity.TAB_MY_PAGE))
        idleUntil { activity.mainNav().currentDestination?.id == R.id.myPageRootFragment }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single() also proves that no other event, such as an open event, was logged.
        assertEquals("push_transition" to mapOf("id" to "push-7"), Analytics.events.single())
        // Nothing was started from the activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The store tab, then its "Spring picks" collection; returns the store tab's host. */
    private fun MainActivity.openPickupCollection(): NavHostFragment {
        // Selects the store tab, then waits for the collection's text to appear before clicking
        // it.
        choose(R.id.storeRootFragment)
        val store = tabNav()
        // store.view is null until the tab's host has created its view, and the text appears only
        // once the store content has loaded.
        idleUntil { store.view?.let { viewWithText(it, "Spring picks") } != null }
        viewWithText(store.requireView(), "Spring picks")!!.performClick()
        idleUntil { store.navController.currentDestination?.id == R.id.storePickupDetailFragment }
        return store
    }

    @Test
    fun storeTabChosenAgainOnAPickupCollectionGoesBackToTheStoreTop() {
        // Reselecting the store tab while a collection is shown pops the tab's stack back to its
        // top.
        val activity = start()
        val store = activity.openPickupCollection()
        // Setting the id that is already selected counts as a reselection, not a tab change.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.storeRootFragment
        idleUntil { store.navController.currentDestination?.id == R.id.storeFragment }
    }

    @Test
    fun storePushOnAPickupCollectionShowsTheStoreTopOnce() {
        // The controller is kept so that a second intent can be delivered to the same running
        // activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val store = activity.openPickupCollection()
        // newIntent delivers the push through onNewIntent, as a push arriving while the app is
        // open would.
        controller.newIntent(push(MainActivity.TAB_STORE))
        idleUntil { store.view?.let { viewWithText(it, "Ranking") } != null }
        // The tab's stack is just its graph and the store top: the collection was popped, and the
        // top was not pushed a second time.
        assertEquals(listOf(R.id.store_navigation, R.id.storeFragment), store.navController.currentBackStack.value.map { it.destination.id })
        // Opening a shelf afterwards shows that the store top still works after the push.
        viewWithText(store.requireView(), "Ranking")!!.performClick()
        idleUntil { store.navController.currentDestination?.id == R.id.storeShelfDetailFragment }
    }

    @Test
    fun newsPushWithAContentIdOpensThatContentFromAnotherNewsTab() {
        // A news push arriving while the user is on a later news tab, after the all tab's page has
        // been released.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.choose(R.id.newsRootFragment)
        waitFor { activity.window.decorView.findText("Service update for version 2.0") != null }
        // The user goes tab by tab to the last one: the all tab's page is let go on the way.
        val news = activity.tabNav().childFragmentManager.primaryNavigationFragment!!
        // Moves page by page without smooth scrolling; advance() follows each step.
        val pager = activity.requireViewById<ViewPager2>(R.id.news_pager)
        for (tab in 1..3) {
            pager.setCurrentItem(tab, false)
            advance()
        }
        // Waits both for AllTabFragment to leave the news fragment's children and for the last
        // tab's text to show.
        waitFor { news.childFragmentManager.fragments.none { it is AllTabFragment } && activity.window.decorView.findText("Maintenance on Sunday") != null }
        // The push must still open item 101 even though the all tab's page no longer exists.
        controller.newIntent(push(MainActivity.TAB_NEWS, MainActivity.EXTRA_PUSH_CONTENT_ID to "101"))
        var opened: Intent? = null
        // Same capture loop as above, because reading nextStartedActivity removes the entry it
        // returns.
        waitFor { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(AppNewsDetailActivity::class.java.name, opened!!.component?.className)
        // Opened as from a push, once.
        assertEquals(listOf(3), Analytics.events.filter { it.first == "open_news" }.map { it.second["area_from"] })
    }
}
