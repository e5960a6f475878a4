package jp.co.jaldavan.entry.ui.main.mypage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    private fun open() = Robolectric.buildActivity(MyPageTestHost::class.java).setup().get()

    @Test
    fun myPageShowsAccountSummaryAndRecordCardsThenRefreshesAndScrollsToTop() {
        signIn()
        val activity = open()
        val root = activity.window.decorView
        idleUntil { "Osaka event" in texts(root) }
        assertTrue(texts(root).containsAll(listOf("Mario", "Account linked", "Puzzle Quest", "Osaka event")))
        val child = activity.currentFragment!!.childFragmentManager.fragments.single() as MyPageChildFragment
        // Pull to refresh asks the backend again.
        val before = backend.requests.count { it == "GET v1/play_histories" }
        child.binding.swipeRefreshLayout.isRefreshing = true
        RefreshListener(child).onRefresh()
        idleUntil { backend.requests.count { it == "GET v1/play_histories" } > before && !child.binding.swipeRefreshLayout.isRefreshing }
        // Reselecting the tab scrolls back to the top.
        val list = child.binding.recyclerView
        list.scrollToPosition(4)
        val main = androidx.lifecycle.ViewModelProvider(activity)[MainActivityViewModel::class.java]
        main.tab.send(MainActivityViewModel.TabEvent.ScrollToTop)
        idleUntil { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
    }

    @Test
    fun myPageOpensTheAccountLinkWhenNoAccountIsLinked() {
        val activity = open()
        val root = activity.window.decorView
        idleUntil { "No account linked" in texts(root) }
        root.requireViewById<View>(R.id.link_account).performClick()
        idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == "jp.co.jaldavan.entry.ui.setting.AccountSettingActivity" }
    }

    @Test
    fun myPageWaitsForTheAccountThenLoadsAndShowsLoadFailedUntilARetrySucceeds() {
        backend.fail("v1/play_histories", 500)
        val activity = open()
        val root = activity.window.decorView
        val child = { activity.currentFragment!!.childFragmentManager.fragments.single() as MyPageChildFragment }
        // No account: the state machine waits in Ready and asks for nothing.
        idleUntil { child().getViewModel().state.value == MyPageChildViewModel.PlayRecordLoadState.Ready }
        assertTrue(backend.requests.none { it.startsWith("GET v1/play_histories") })
        // Signing in starts the load; with nothing cached a failure shows the load-failed row.
        signIn()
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
