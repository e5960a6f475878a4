/*
 * Drives the check-in record screens from the my-page tab against the test backend. The list
 * screen loads the records over GET v1/checkin/records and shows one row per record, and tapping a
 * row opens the detail pager on that record. Two more tests call the detail pager's view model
 * directly, with the app's repository, to check how it picks records out of the cache for each
 * SourceType. Each test gets a fresh backend in setUp and closes it in tearDown.
 */
package jp.co.jaldavan.entry.ui.checkin

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiException
import backend.Backend
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.checkin.record.detail.pager.CheckInRecordDetailPagerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zl.CheckInRecordId
import zl.SourceType

@RunWith(RobolectricTestRunner::class)
class CheckInRecordTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Looks the view up inside whichever fragment is current on the my-page stack at call time, so
     * after a navigation it finds the new screen's view rather than the old one.
     */
    private fun view(activity: jp.co.jaldavan.entry.ui.main.MainActivity, id: Int) = activity.currentFragment().requireView().requireViewById<View>(id)

    @Test
    fun viewMyCheckInRecordsAndPageThroughTheirDetails() {
        val activity = startSignedIn()
        val nav = activity.openMyPage()
        nav.navigate(R.id.action_my_page_fragment_to_check_in_record_fragment)
        // This is a lambda, not a value, so each use fetches the list again. The list view only
        // exists once the record fragment has replaced the my-page root.
        val list = { view(activity, R.id.check_in_record_list) as RecyclerView }
        // The destination changes before the rows are bound, so the wait also needs both rows, one
        // per record from the backend.
        idleUntil { nav.currentDestination!!.id == R.id.checkInRecordFragment && list().childCount == 2 }
        assertEquals("Summer Festival: checked in", (list().getChildAt(0) as TextView).text.toString())
        assertEquals("City Tour: not checked in", (list().getChildAt(1) as TextView).text.toString())
        assertTrue("GET v1/checkin/records" in backend.requests)

        // Tapping the second row opens the pager on that record, hence the expected "2 of 2":
        // position two out of two records.
        list().getChildAt(1).performClick()
        idleUntil { nav.currentDestination!!.id == R.id.checkInRecordDetailPagerFragment && (view(activity, R.id.check_in_record_page_count) as TextView).text.isNotEmpty() }
        assertEquals("2 of 2", (view(activity, R.id.check_in_record_page_count) as TextView).text.toString())
    }

    @Test
    fun recordsThatCannotBeLoadedShowTheError() {
        // This is set before the activity starts, so the very first load gets the 500.
        backend.fail("v1/checkin/records", 500)
        val activity = startSignedIn()
        activity.openMyPage().navigate(R.id.action_my_page_fragment_to_check_in_record_fragment)
        idleUntil { view(activity, R.id.check_in_record_error).visibility == View.VISIBLE }
        // Once the error shows, the loading indicator must be gone rather than left showing under
        // it.
        assertEquals(View.GONE, view(activity, R.id.check_in_record_loading).visibility)
    }

    // The detail pager's record selector, on records filled into the cache once.

    @Test
    fun recordSelectorGivesAllOneOrSeveralRecordsInIdOrder() = runBlocking {
        val viewModel = CheckInRecordDetailPagerViewModel(app.checkInRecordRepository)
        val ids = { records: List<checkinrecord.CheckInRecord> -> records.map { it.eventId } }
        // All gives every cached record in the cache's own order.
        assertEquals(listOf("ev-1", "ev-2"), ids(viewModel.getCheckInRecordFromCacheBySourceType(SourceType.All)))
        assertEquals(listOf("ev-2"), ids(viewModel.getCheckInRecordFromCacheBySourceType(SourceType.Single(CheckInRecordId("ev-2")))))
        val both = SourceType.Multiple(listOf(CheckInRecordId("ev-2"), CheckInRecordId("ev-1")))
        // Multiple keeps the order of the ids it was given, not the cache's order, so reversed ids
        // come back reversed.
        assertEquals(listOf("ev-2", "ev-1"), ids(viewModel.getCheckInRecordFromCacheBySourceType(both)))
        // Three selections make one fetch: the first call fills the cache and the other two read
        // from it.
        assertEquals(1, backend.requests.count { it == "GET v1/checkin/records" })
    }

    @Test
    fun recordSelectorWithAMissingIdFails() {
        val viewModel = CheckInRecordDetailPagerViewModel(app.checkInRecordRepository)
        // One unknown id fails the whole selection; the known ev-1 is not returned on its own.
        val missing = SourceType.Multiple(listOf(CheckInRecordId("ev-1"), CheckInRecordId("ev-9")))
        // The call suspends, so runBlocking sits inside the lambda and the exception reaches
        // assertThrows.
        val error = assertThrows(ApiException::class.java) { runBlocking { viewModel.getCheckInRecordFromCacheBySourceType(missing) } }
        assertEquals("Missing check in record in cache", error.message)
    }
}
