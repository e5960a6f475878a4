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

    private fun child(activity: MainActivity) = activity.currentFragment().childFragmentManager.fragments.single() as MyPageChildFragment

    @Test
    fun myPageTabShowsAccountSummaryAndRecordCardsThenRefreshesAndScrollsToTop() {
        val activity = startMyPage()
        val root = activity.window.decorView
        idleUntil { "Puzzle Quest" in texts(root) }
        val child = child(activity)
        val list = child.binding.recyclerView
        // The check-in card is further down.
        idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); "Osaka event" in texts(root) }
        assertTrue(texts(root).containsAll(listOf("Mario", "Account linked", "Osaka event")))
        // Pull to refresh asks the backend again.
        val before = backend.requests.count { it == "GET v1/play_histories" }
        child.binding.swipeRefreshLayout.isRefreshing = true
        RefreshListener(child).onRefresh()
        idleUntil { backend.requests.count { it == "GET v1/play_histories" } > before && !child.binding.swipeRefreshLayout.isRefreshing }
        // Reselecting the tab scrolls back to the top.
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.myPageRootFragment
        idleUntil { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
        // The check-in button opens the user's own QR code.
        root.requireViewById<View>(R.id.check_in).performClick()
        idleUntil { activity.currentFragment() is CheckInFragment }
    }

    @Test
    fun myPageWaitsForTheAccountThenLoadsAndShowsLoadFailedUntilARetrySucceeds() {
        backend.fail("v1/play_histories", 500)
        val activity = startMyPage(signedIn = false)
        val root = activity.window.decorView
        val child = { child(activity) }
        // No account: the state machine waits in Ready and asks for nothing.
        idleUntil { child().getViewModel().state.value == MyPageChildViewModel.PlayRecordLoadState.Ready }
        assertTrue(backend.requests.none { it.startsWith("GET v1/play_histories") })
        assertTrue("No account linked" in texts(root))
        // Signing in starts the load; with nothing cached a failure shows the load-failed row.
        app.nasRepository.setLoggedIn(true)
        idleUntil { "Your records could not be loaded." in texts(root) }
        assertEquals(MyPageChildViewModel.PlayRecordLoadState.Failed, child().getViewModel().state.value)
        // Retry goes through Refreshing to Loaded.
        backend.recover("v1/play_histories")
        root.requireViewById<View>(R.id.retry).performClick()
        assertEquals(MyPageChildViewModel.PlayRecordLoadState.Refreshing, child().getViewModel().state.value)
        idleUntil { "Puzzle Quest" in texts(root) }
        assertEquals(MyPageChildViewModel.PlayRecordLoadState.Loaded, child().getViewModel().state.value)
    }
}
