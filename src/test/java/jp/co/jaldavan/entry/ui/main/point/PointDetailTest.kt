/*
 * Tests the points page opened from My Page: the balance and shelves of point goods,
 * pull-to-refresh, a shelf's detail page, the push route into it, and the tab reselect. Each test
 * gets its own backend from setUp. openPoints opens the page through the shared My Page helpers
 * and waits for PointDetailFragment. root reads the view of whichever fragment the activity shows
 * at that moment. shelvesRequests counts shelf requests in the backend's log, which the refresh
 * and back-navigation tests use to show when the shelves are fetched again. The last three tests
 * check the rules underneath: a failed first load, reuse of loaded data, and a signed-out page.
 */
package jp.co.jaldavan.entry.ui.main.point

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.checkin.currentFragment
import jp.co.jaldavan.entry.ui.checkin.navController
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.mypage.app
import jp.co.jaldavan.entry.ui.main.mypage.startMyPage
import jp.co.jaldavan.entry.ui.main.mypage.texts
import jp.co.jaldavan.entry.ui.main.point.shelf.PointDetailShelfFragment
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PointDetailTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * The count covers the whole log, so tests compare it with a value read earlier, or with 1 for
     * a single load.
     */
    private fun shelvesRequests() = backend.requests.count { it == "GET v1/point_goods/shelves" }

    /** Opens My Page, then its Points button; waits for the page. */
    private fun openPoints(signedIn: Boolean = true): MainActivity = startMyPage(signedIn).also { activity ->
        activity.window.decorView.requireViewById<View>(R.id.my_page_points).performClick()
        // The points button must be in the view tree as soon as startMyPage returns, because
        // requireViewById throws otherwise.
        idleUntil { activity.currentFragment() is PointDetailFragment }
    }

    /**
     * Always the fragment shown at that moment, so after moving to a shelf the same helper reads
     * the shelf page.
     */
    private fun root(activity: MainActivity): View = activity.currentFragment().requireView()

    /**
     * Setting refreshing from code does not call the listener, so the private mListener field is
     * read by reflection and called directly, standing in for a finished pull.
     */
    private fun pull(activity: MainActivity) =
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(root(activity).requireViewById(R.id.point_swipe_refresh), "mListener").onRefresh()

    private fun clickText(activity: MainActivity, text: String) {
        // Searches depth-first for the first TextView whose whole text equals text; the click goes
        // to its parent view, and a missing match throws.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        (find(root(activity))!!.parent as View).performClick()
    }

    @Test
    fun myPagePointsShowsBalanceAndShelves() {
        val activity = openPoints()
        idleUntil { "Platinum point goods" in texts(root(activity)) }
        assertTrue(texts(root(activity)).containsAll(listOf(
            "Gold points: 1250, platinum points: 480", "Expiring soon: 200 gold, 30 platinum", "Platinum point goods", "3 items", "Popular goods", "1 item",
        )))
        assertFalse("Loading the point goods…" in texts(root(activity)))
    }

    @Test
    fun pullToRefreshLoadsPointsAndShelvesAgain() {
        val activity = openPoints()
        idleUntil { "Popular goods" in texts(root(activity)) }
        val before = shelvesRequests()
        // The new balance tells the refreshed numbers apart from the first load: gold goes from
        // 1250 to 1300.
        backend.state["v1/points"] = Json.parseToJsonElement("""{"points": {"gold": 1300, "platinum": 480}, "expirationPoints": {"gold": 0, "platinum": 0}}""")
        pull(activity)
        // The points and the shelves are asked for side by side: wait for both answers.
        idleUntil { "Gold points: 1300, platinum points: 480" in texts(root(activity)) && shelvesRequests() > before }
        // Exactly one new shelves request, so the pull fetched the shelves once more.
        assertEquals(before + 1, shelvesRequests())
        val swipe = root(activity).requireViewById<SwipeRefreshLayout>(R.id.point_swipe_refresh)
        // The refresh spinner must stop once both answers are in.
        idleUntil { !swipe.isRefreshing }
    }

    @Test
    fun openAShelfDetailShowsItsGoodsOpensOneAndCloses() {
        val activity = openPoints()
        idleUntil { "Platinum point goods" in texts(root(activity)) }
        clickText(activity, "Platinum point goods")
        idleUntil { activity.currentFragment() is PointDetailShelfFragment }
        idleUntil { "Star Mug" in texts(root(activity)) }
        assertTrue(texts(root(activity)).containsAll(listOf("Platinum point goods", "300 platinum points", "Pixel Tote Bag", "Sold out", "Sticker Set", "600")))
        assertFalse("All sold out" in texts(root(activity)))
        clickText(activity, "Star Mug")
        idleUntil { shadowOf(app).nextStartedActivity?.getStringExtra("url") == "http://127.0.0.1/store/80000001.html" }
        root(activity).requireViewById<View>(R.id.point_shelf_close).performClick()
        idleUntil { activity.currentFragment() is PointDetailFragment }
    }

    @Test
    fun aPointsPushOpensThePointsPageUnderMyPage() {
        // The push intent carries the My Page tab, a push id and the points schema as MainActivity
        // extras.
        val push = Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_PUSH_TAB, MainActivity.TAB_MY_PAGE)
            .putExtra(MainActivity.EXTRA_PUSH_ID, "push-3").putExtra(MainActivity.EXTRA_PUSH_SCHEMA, MainActivity.SCHEMA_MY_PAGE_POINT)
        startMyPage().finish()
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // runCatching treats a throw from currentFragment as "not yet", covering the time before
        // any fragment is shown.
        idleUntil { runCatching { activity.currentFragment() is PointDetailFragment }.getOrDefault(false) }
        idleUntil { "Gold points: 1250, platinum points: 480" in texts(root(activity)) }
        // The points page learns that a push opened it through its isPushTransition argument.
        assertTrue((activity.currentFragment().arguments?.getBoolean("isPushTransition")) == true)
        // The push places My Page directly under the points page on the back stack.
        assertEquals(R.id.myPageFragment, activity.navController().previousBackStackEntry?.destination?.id)
    }

    @Test
    fun myPageTabTappedAgainOnThePointsPageShowsMyPage() {
        val activity = openPoints()
        activity.requireViewById<View>(R.id.myPageRootFragment).performClick()
        idleUntil { activity.navController().currentDestination?.id == R.id.myPageFragment }
        // Reselecting the tab pops back to My Page, leaving only the graph and My Page on the back
        // stack.
        assertEquals(listOf(R.id.my_page_navigation, R.id.myPageFragment), activity.navController().currentBackStack.value.map { it.destination.id })
    }

    // The rules the jobs rest on.

    @Test
    fun aFailedFirstLoadKeepsTheShelvesLoadingUntilAPullLoadsThem() {
        // Every shelves request answers 500 until recover is called below.
        backend.fail("v1/point_goods/shelves", 500)
        val activity = openPoints()
        // With no shelves the page stays Loading (the points still show).
        val state = ViewModelProvider(activity.currentFragment())[PointDetailViewModel::class.java].state
        idleUntil { state.value == PointDetailViewModel.ViewState.Loading }
        assertTrue(texts(root(activity)).containsAll(listOf("Loading the point goods…", "Gold points: 1250, platinum points: 480")))
        backend.recover("v1/point_goods/shelves")
        pull(activity)
        idleUntil { "Popular goods" in texts(root(activity)) }
    }

    @Test
    fun comingBackToTheLoadedPageAnswersFromWhatWasKept() {
        val activity = openPoints()
        idleUntil { "Platinum point goods" in texts(root(activity)) }
        clickText(activity, "Popular goods")
        idleUntil { activity.currentFragment() is PointDetailShelfFragment }
        // A shelf whose goods are all sold out says so.
        idleUntil { "All sold out" in texts(root(activity)) }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.currentFragment() is PointDetailFragment && "Popular goods" in texts(root(activity)) }
        // One shelves request for the whole visit: going back to the points page used the shelves
        // already loaded.
        assertEquals(1, shelvesRequests())
    }

    @Test
    fun seeAllOpensTheShelfListPageAndWithoutASessionNoBalanceShows() {
        // Signed out, the shelves still load, but a sign-in prompt takes the place of the balance.
        val activity = openPoints(signedIn = false)
        idleUntil { "Platinum point goods" in texts(root(activity)) }
        assertTrue("Sign in to see your points." in texts(root(activity)))
        // Only a shelf with a list page offers "See all".
        val buttons = ArrayList<View>().also { root(activity).findViewsWithText(it, "See all", View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown }
        assertEquals(1, buttons.size)
        buttons.single().performClick()
        // The shelf's "See all" opens its list page, passed as the started activity's "url" extra.
        idleUntil { shadowOf(app).nextStartedActivity?.getStringExtra("url") == "http://127.0.0.1/store/points/pg-1.html" }
    }
}
