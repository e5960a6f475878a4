/*
 * Robolectric tests of the my-page tab. They cover the account summary and record cards,
 * pull-to-refresh, scrolling back to the top on reselect, and the record load states Ready,
 * Failed, Refreshing and Loaded. They also cover following a push back to my page and the layout
 * of the thumbnail collage. The screen's content lives in a single MyPageChildFragment under the
 * current fragment. Tests drive it through its view model or through its views, and wait on texts,
 * requests and states with idleUntil.
 */
package jp.co.jaldavan.entry.ui.main.mypage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.checkin.currentFragment
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.checkin.qr.CheckInFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.content.Intent
import jp.co.jaldavan.entry.ui.checkin.navController
import jp.co.jaldavan.entry.ui.main.mypage.list.view.PlayRecordThumbnailView
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.Analytics
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * single() fails unless the current fragment has exactly one child fragment.
     */
    private fun child(activity: MainActivity) = activity.currentFragment().childFragmentManager.fragments.single() as MyPageChildFragment

    @Test
    fun myPageTabShowsAccountSummaryAndRecordCardsThenRefreshesAndScrollsToTop() {
        val activity = startMyPage()
        val root = activity.window.decorView
        // The first record title appearing means the list has loaded.
        idleUntil { "Puzzle Quest" in texts(root) }
        // The account status shows once.
        assertEquals(1, texts(root).count { it == "Account linked" })
        // The list is scrolled to its last item, because the check-in card is not on screen at
        // first.
        val child = child(activity)
        val list = child.binding.recyclerView
        // The check-in card is further down.
        idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); "Osaka event" in texts(root) }
        assertTrue(texts(root).containsAll(listOf("Mario", "Account linked", "Osaka event")))
        // Pull to refresh asks the backend again.
        val before = backend.requests.count { it == "GET v1/play_histories" }
        // Shows the spinner as a pull gesture would before the listener is called.
        child.binding.swipeRefreshLayout.isRefreshing = true
        RefreshListener(child).onRefresh()
        // Waits for both a new request and the spinner being switched off.
        idleUntil { backend.requests.count { it == "GET v1/play_histories" } > before && !child.binding.swipeRefreshLayout.isRefreshing }
        // Reselecting the tab scrolls back to the top.
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        // Setting the already selected my-page item counts as a reselection.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.myPageRootFragment
        idleUntil { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
        // The check-in button opens the user's own QR code.
        root.requireViewById<View>(R.id.check_in).performClick()
        // The check-in button navigates to the QR check-in fragment.
        idleUntil { activity.currentFragment() is CheckInFragment }
    }

    @Test
    fun myPageWaitsForTheAccountThenLoadsAndShowsLoadFailedUntilARetrySucceeds() {
        // Records requests fail from the start.
        backend.fail("v1/play_histories", 500)
        // The failure is the screen's to show: none may reach the thread, where it would end the app.
        val uncaught = mutableListOf<Throwable>()
        // Every exception that reaches the default handler is collected, so the test can check
        // that none did.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> uncaught += error }
        // Starts with no account linked.
        val activity = startMyPage(signedIn = false)
        val root = activity.window.decorView
        val child = { child(activity) }
        // No account: the state machine waits in Ready and asks for nothing.
        idleUntil { child().getViewModel().state.value == MyPageChildViewModel.PlayRecordLoadState.Ready }
        // No records request, with or without a query, is made while there is no account.
        assertTrue(backend.requests.none { it.startsWith("GET v1/play_histories") })
        assertTrue("No account linked" in texts(root))
        // Signing in starts the load; with nothing cached a failure shows the load-failed row.
        app.nasRepository.setLoggedIn(true)
        idleUntil { "Your records could not be loaded." in texts(root) }
        // With nothing cached, the failure leaves the state at Failed.
        assertEquals(MyPageChildViewModel.PlayRecordLoadState.Failed, child().getViewModel().state.value)
        assertEquals(emptyList<Throwable>(), uncaught)
        // Clears the default handler set above.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Retry goes through Refreshing to Loaded.
        backend.recover("v1/play_histories")
        // The retry row appears only in the failed state.
        root.requireViewById<View>(R.id.retry).performClick()
        // Checked right after the click: the retry moves the state to Refreshing at once.
        assertEquals(MyPageChildViewModel.PlayRecordLoadState.Refreshing, child().getViewModel().state.value)
        idleUntil { "Puzzle Quest" in texts(root) }
        assertEquals(MyPageChildViewModel.PlayRecordLoadState.Loaded, child().getViewModel().state.value)
    }

    @Test
    fun failedReloadWithRecordsShownLetsTheNextReloadAskAgain() {
        // A reload that fails while records are already shown.
        val activity = startMyPage()
        idleUntil { "Puzzle Quest" in texts(activity.window.decorView) }
        val model = child(activity).getViewModel()
        backend.fail("v1/play_histories", 500)
        // With records already shown, the failed reload ends in Loaded rather than Failed.
        model.loadData(false)
        idleUntil { model.state.value == MyPageChildViewModel.PlayRecordLoadState.Loaded }
        backend.recover("v1/play_histories")
        val before = backend.requests.count { it == "GET v1/play_histories" }
        // The next reload makes a request again, so the failure did not block later loads.
        model.loadData(false)
        idleUntil { backend.requests.count { it == "GET v1/play_histories" } > before }
    }

    @Test
    fun myPageRootFollowsAPushBackToMyPageAndOpensItsPage() {
        val activity = startMyPage()
        idleUntil { "Puzzle Quest" in texts(activity.window.decorView) }
        // Moves deeper into the my-page stack before the push arrives.
        activity.navController().navigate(R.id.action_my_page_fragment_to_play_record_fragment)
        idleUntil { activity.navController().currentDestination?.id == R.id.playRecordFragment }
        // Cleared after navigation so that only the push's own event is counted.
        Analytics.events.clear()
        val push = Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_PUSH_TAB, MainActivity.TAB_MY_PAGE)
            .putExtra(MainActivity.EXTRA_PUSH_ID, "push-9").putExtra(MainActivity.EXTRA_PUSH_URL, "http://127.0.0.1/help/points")
        // onNewIntent is protected, so it is called by reflection with the push intent.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, push))
        // The push first takes the tab back to its top.
        idleUntil { activity.navController().currentDestination?.id == R.id.myPageFragment }
        assertEquals("push_transition" to mapOf("id" to "push-9"), Analytics.events.single())
        // The push URL is then opened in a started activity under the "url" extra.
        idleUntil { shadowOf(app).nextStartedActivity?.getStringExtra("url") == "http://127.0.0.1/help/points" }
    }

    @Test
    fun playRecordThumbnailCollageLaysTheLatestTitlesOutInACentredRow() {
        val activity = startMyPage()
        idleUntil { "Puzzle Quest" in texts(activity.window.decorView) }
        val collage = activity.window.decorView.requireViewById<PlayRecordThumbnailView>(R.id.thumbnails)
        // Waits until three thumbnails exist and have been laid out with a real width.
        idleUntil { collage.childCount == 3 && collage.getChildAt(0).width > 0 }
        // The title id is taken from the end of each thumbnail's content description, with the
        // path and ".png" removed.
        assertEquals(listOf("0100A001", "0100A002", "0004B003"), (0 until 3).map { collage.getChildAt(it).contentDescription.toString().substringAfterLast('/').removeSuffix(".png") })
        // Rows of max-count / 2 thumbnails, centred on the full rows' width, rows centred vertically.
        val left = (collage.width - collage.contentWidth) / 2
        // Thumbnail i starts at left + i × (childSize + childIntervalMargin). For example, with a
        // width of 300, a contentWidth of 240, a childSize of 60 and a margin of 10, the lefts are
        // 30, 100 and 170.
        assertEquals(listOf(left, left + collage.childSize + collage.childIntervalMargin, left + 2 * (collage.childSize + collage.childIntervalMargin)),
            (0 until 3).map { collage.getChildAt(it).left })
        // All thumbnails share one top, which centres the row vertically in the collage.
        assertEquals(setOf((collage.height - collage.contentHeight) / 2), (0 until 3).map { collage.getChildAt(it).top }.toSet())
        // Each thumbnail is laid out at exactly childSize wide.
        assertEquals(collage.childSize, collage.getChildAt(0).width)
    }
}
