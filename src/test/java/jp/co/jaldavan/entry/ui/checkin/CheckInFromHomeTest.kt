/*
 * Checks that a HomeViewModel event asking for a check-in record's detail navigates from home to
 * the record detail pager. It signs in, waits for HomeFragment to become the primary navigation
 * fragment, and sends OpenCheckInRecordDetail for event ev-2. It then waits until the pager's page
 * count text is filled in. The expected "2 of 2" means the ev-2 record opens as the second of two
 * pages.
 */
package jp.co.jaldavan.entry.ui.checkin

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.home.HomeFragment
import jp.co.jaldavan.entry.ui.main.home.HomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import source.SourceType

@RunWith(RobolectricTestRunner::class)
class CheckInFromHomeTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun homeRequestForACheckInRecordOpensItsDetail() {
        val activity = startSignedIn()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is HomeFragment }
        val home = host.childFragmentManager.primaryNavigationFragment!!
        // ViewModelProvider(home) looks up the view model in the fragment's own store instead of
        // building a detached instance, so the event reaches the view model of the screen on
        // display.
        ViewModelProvider(home)[HomeViewModel::class.java].events.send(HomeViewModel.UiEvent.OpenCheckInRecordDetail(SourceType.CheckInSourceType("ev-2")))
        val count = { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<TextView>(R.id.check_in_record_page_count)?.text?.toString() }
        // The count is read only once the pager is the destination and its text is non-empty, so
        // the assertion never sees the blank view before it is filled.
        idleUntil { host.navController.currentDestination?.id == R.id.checkInRecordDetailPagerFragment && !count().isNullOrEmpty() }
        assertEquals("2 of 2", count())
    }
}
