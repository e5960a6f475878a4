/*
 * Drives MainActivity's GPS check-in flow under Robolectric on a tall screen, with a backend from
 * startBackend and Location reset before each test. UI tests enter through openGpsCheckIn. It
 * stores a user id, builds the activity, sets the signed-in user and taps My Page's GPS button.
 * Tests then poll with waitFor, which moves the main looper's clock in 100 ms steps for up to ten
 * real seconds. Small helpers read the current fragment, the in-session tab's point rows and its
 * dialogs. Later tests call the point list view model and the repositories directly, for paging
 * states, location states, and the backend's check-in and prize rules.
 */
package jp.co.jaldavan.entry.ui.checkin

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import api.ApiException
import backend.Backend
import java.time.Duration
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.client.entry.model.CheckInReceivePrizeResponse
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.checkin.gps.dialog.giftreceive.CheckInGPSGiftReceiveDialogFragment
import jp.co.jaldavan.entry.ui.checkin.gps.dialog.loading.CheckInGPSLoadingDialogFragment
import jp.co.jaldavan.entry.ui.checkin.gps.tab.insession.CheckInGPSInSessionFragment
import jp.co.jaldavan.entry.ui.checkin.gps.top.CheckInGPSFragment
import jp.co.jaldavan.entry.ui.checkin.gps.map.CheckInGPSMapFragment
import jp.co.jaldavan.entry.ui.checkin.gps.model.PrizeType
import jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListFragment
import jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListState
import jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListUiState
import jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListViewModel
import launcher.ScopeLauncherImpl
import session.InSessionEvent
import jp.co.jaldavan.entry.ui.checkin.gps.firstdlg.CheckInGPSFirstDialogFragment
import jp.co.jaldavan.entry.ui.checkin.gps.info.CheckInGPSInfoFragment
import storage.AppPropertiesStorage
import jp.co.jaldavan.entry.ui.web.WebActivity
import jp.co.jaldavan.entry.ui.checkin.gps.history.CheckInGPSHistoryFragment
import jp.co.jaldavan.entry.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.Location

// A tall screen, so that the lists show all their rows.
@Config(qualifiers = "w411dp-h1200dp")
@RunWith(RobolectricTestRunner::class)
class CheckInGpsTest {
    private lateinit var backend: Backend
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * The activity is read through the controller each time because controller.recreate() replaces
     * the instance; it is usable only after openGpsCheckIn has set the controller.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        backend = startBackend()
        // Location's position and flags are global, so they are reset here; each test sets its own
        // before opening the screen.
        Location.reset()
    }

    @After
    fun tearDown() = backend.close()

    /** The app's start with a signed-in user, then My Page's GPS check-in button. */
    private fun openGpsCheckIn() {
        // The user id is written before the activity is built, so the activity sees a signed-in
        // user from its first start.
        app.getSharedPreferences("entry", Context.MODE_PRIVATE).edit().putString("user_id", "user-0001").commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        app.nasRepository.setUser(NaUserV2(nickname = "Mario"), null)
        val nav = activity.openMyPage()
        activity.click(R.id.my_page_gps_check_in)
        // Waits for both the nav destination and the fragment instance, since the view helpers
        // below read the current fragment.
        waitFor { nav.currentDestination!!.id == R.id.checkInGPSFragment && activity.currentFragment() is CheckInGPSFragment }
    }

    /** Like idleUntil, but lets the main looper's clock run, for animations and time-outs. */
    private fun waitFor(done: () -> Boolean) {
        // The limit is ten seconds of wall-clock time, not looper time. Each pass moves the looper
        // clock 100 ms, so an app time-out of five seconds is reached after 50 passes.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep gives work on other threads, such as backend responses, time to
            // finish before the next check.
            Thread.sleep(10)
        }
    }

    /**
     * Reads whichever fragment is current, so callers must first wait for the right screen.
     */
    private fun text(id: Int) = (activity.currentFragment().requireView().requireViewById<View>(id) as TextView).text.toString()

    /**
     * The in-session tab is a child of the GPS top screen, found by its container id; the cast
     * fails if a different tab fragment sits there.
     */
    private fun inSession() = activity.currentFragment().childFragmentManager.findFragmentById(R.id.check_in_gps_tab) as CheckInGPSInSessionFragment

    private fun points() = inSession().requireView().requireViewById<RecyclerView>(R.id.check_in_gps_points)

    /**
     * getChildAt counts laid-out rows, not adapter positions; the tall screen keeps every row laid
     * out.
     */
    private fun row(index: Int) = (points().getChildAt(index).requireViewById<TextView>(R.id.check_in_gps_point_name)).text.toString()

    /**
     * Dialogs opened from the in-session tab live in its child fragment manager, so a lookup by
     * tag gives null both before a dialog shows and after it is dismissed.
     */
    private fun dialog(tag: String) = inSession().childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun gpsCheckInTopScreenShowsTheLocationAndTheEventAroundIt() {
        Location.position.value = 35.6812 to 139.7671
        openGpsCheckIn()
        // At this position three rows appear, and the first reports 0 m.
        waitFor { points().childCount == 3 }
        assertEquals("Location found", text(R.id.check_in_gps_location_status))
        assertEquals("Harbour Stamp Rally: 0 of 4 checked in", text(R.id.check_in_gps_event))
        assertEquals("Station Gate (0 m)", row(0))
        // Only the first row, at 0 m, has its check-in button enabled; the second row's button is
        // off.
        assertEquals(listOf(true, false), (0..1).map { points().getChildAt(it).requireViewById<View>(R.id.check_in_gps_point_check_in).isEnabled })
    }

    @Test
    fun checkInAtAPointThenReceiveTheGift() {
        Location.position.value = 35.6812 to 139.7671
        openGpsCheckIn()
        waitFor { points().childCount == 3 }
        // The check-in passes through the loading dialog, which is already gone by the time the
        // gift dialog has a view.
        points().getChildAt(0).requireViewById<View>(R.id.check_in_gps_point_check_in).performClick()
        waitFor { dialog(CheckInGPSGiftReceiveDialogFragment.TAG)?.view != null }
        assertEquals(null, dialog(CheckInGPSLoadingDialogFragment.TAG))
        val gift = dialog(CheckInGPSGiftReceiveDialogFragment.TAG)!!.requireView()
        assertEquals("You won a digital prize: http://127.0.0.1/prize/wallpaper", gift.requireViewById<TextView>(R.id.check_in_gps_gift_text).text.toString())
        // A failed claim keeps the dialog, says so, and OK may be tapped again.
        backend.fail("v1/checkin/gps/events/501/prize", 500)
        gift.requireViewById<View>(R.id.check_in_gps_gift_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "The prize could not be received. Please try again." }
        // The same view object shows the dialog stayed open rather than being dismissed and shown
        // again.
        assertEquals(gift, dialog(CheckInGPSGiftReceiveDialogFragment.TAG)?.view)
        // Clearing the injected failure for this path lets the second tap succeed.
        backend.recover("v1/checkin/gps/events/501/prize")
        gift.requireViewById<View>(R.id.check_in_gps_gift_confirm).performClick()
        waitFor { dialog(CheckInGPSGiftReceiveDialogFragment.TAG) == null && row(0) == "Station Gate: checked in" }
        assertEquals("Harbour Stamp Rally: 1 of 4 checked in", text(R.id.check_in_gps_event))
        // Takes the backend's stored prize state as text, keeps what follows the first colon and
        // trims quotes and braces; for example {"k":"RECEIVED"} gives RECEIVED.
        assertEquals("RECEIVED", backend.state["gps/prizes"].toString().substringAfter(":").trim('"', '}'))
    }

    @Test
    fun aCheckInTheBackendRefusesShowsWhy() {
        // Only the check-in at point 1 of event 501 fails; the point list still loads its three
        // rows.
        backend.fail("v1/checkin/gps/events/501/points/1", 500)
        Location.position.value = 35.6812 to 139.7671
        openGpsCheckIn()
        waitFor { points().childCount == 3 }
        points().getChildAt(0).requireViewById<View>(R.id.check_in_gps_point_check_in).performClick()
        // On failure the loading dialog stays open, shows its close button and an error text, and
        // no gift dialog opens.
        waitFor { dialog(CheckInGPSLoadingDialogFragment.TAG)?.view?.requireViewById<View>(R.id.check_in_gps_loading_close)?.visibility == View.VISIBLE }
        assertEquals("Could not check in", dialog(CheckInGPSLoadingDialogFragment.TAG)!!.requireView().requireViewById<TextView>(R.id.check_in_gps_loading_text).text.toString())
        assertEquals(null, dialog(CheckInGPSGiftReceiveDialogFragment.TAG))
    }

    private fun openHistory(): RecyclerView {
        openGpsCheckIn()
        activity.click(R.id.check_in_gps_history)
        waitFor { activity.currentFragment() is CheckInGPSHistoryFragment }
        return activity.currentFragment().requireView().requireViewById(R.id.check_in_gps_history_list)
    }

    @Test
    fun viewGpsCheckInHistory() {
        // Checks in through the repository before the screen opens, so the history has one entry
        // to show.
        runBlocking { app.gpsCheckInRepository.checkIn(501, 1, 35.6812, 139.7671) }
        val list = openHistory()
        // One stored check-in gives two laid-out children in the history list.
        waitFor { list.childCount == 2 }
        assertEquals("Harbour Stamp Rally: Station Gate", text(R.id.check_in_gps_history_title))
        activity.click(R.id.check_in_gps_history_back)
        waitFor { activity.currentFragment() is CheckInGPSFragment }
    }

    @Test
    fun historyEmptyThenFailedThenRetried() {
        backend.fail("v1/checkin/gps/histories", 500)
        val list = openHistory()
        // When the history request fails, the list shows a single error row.
        waitFor { list.childCount == 1 && text(R.id.check_in_gps_history_error) == "The history could not be loaded" }
        backend.recover("v1/checkin/gps/histories")
        activity.click(R.id.check_in_gps_history_retry)
        // After the retry succeeds, the list shows its empty row, since this test makes no
        // check-in.
        waitFor { list.findViewById<View>(R.id.check_in_gps_history_empty) != null }
        assertEquals("No check-ins yet", text(R.id.check_in_gps_history_empty))
    }

    /**
     * Unlike dialog(), this looks in the top screen's own child fragment manager, where the
     * first-use and info dialogs live.
     */
    private fun topDialog(tag: String) = activity.currentFragment().childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun firstUseDialogThenTheInfoDialogWithThePrivacyPolicy() {
        // Saved before the screen opens, so the info dialog's privacy link has a URL to open.
        app.appPropertiesStorage.save(AppPropertiesStorage.AppProperties(privacyUrl = "http://127.0.0.1/privacy"))
        openGpsCheckIn()
        // No agreement is stored in this test's app, so the first-use dialog opens on entry.
        waitFor { topDialog(CheckInGPSFirstDialogFragment.TAG)?.view != null }
        topDialog(CheckInGPSFirstDialogFragment.TAG)!!.requireView().requireViewById<View>(R.id.check_in_gps_first_agree).performClick()
        waitFor { topDialog(CheckInGPSFirstDialogFragment.TAG) == null }
        assertEquals(true, app.locationSettingStorage.isAgreed)

        activity.click(R.id.check_in_gps_about)
        waitFor { topDialog(CheckInGPSInfoFragment.TAG)?.view != null }
        val info = topDialog(CheckInGPSInfoFragment.TAG)!!.requireView()
        info.requireViewById<View>(R.id.check_in_gps_info_privacy).performClick()
        // WebActivity is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("http://127.0.0.1/privacy", shadowOf(app).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
        info.requireViewById<View>(R.id.check_in_gps_info_ok).performClick()
        waitFor { topDialog(CheckInGPSInfoFragment.TAG) == null }
    }

    @Test
    fun decliningTheFirstUseDialogLeavesTheGpsCheckIn() {
        openGpsCheckIn()
        waitFor { topDialog(CheckInGPSFirstDialogFragment.TAG)?.view != null }
        topDialog(CheckInGPSFirstDialogFragment.TAG)!!.requireView().requireViewById<View>(R.id.check_in_gps_first_decline).performClick()
        // Declining sends navigation back to My Page and leaves isAgreed false.
        waitFor { activity.navController().currentDestination!!.id == R.id.myPageFragment }
        assertEquals(false, app.locationSettingStorage.isAgreed)
    }

    @Test
    fun browseThePointsPagedAndShowOneOnTheMap() {
        Location.position.value = 35.6812 to 139.7671
        openGpsCheckIn()
        waitFor { points().childCount == 3 }
        inSession().requireView().requireViewById<View>(R.id.check_in_gps_all_points).performClick()
        val list = { activity.currentFragment().requireView().requireViewById<RecyclerView>(R.id.check_in_gps_point_list) }
        // The first page holds three points.
        waitFor { activity.currentFragment() is CheckInGPSPointListFragment && list().childCount == 3 }
        activity.click(R.id.check_in_gps_point_list_more)
        // "More" adds the other two, five in all, after which the button is hidden.
        waitFor { list().childCount == 5 }
        assertEquals(View.GONE, activity.currentFragment().requireView().requireViewById<View>(R.id.check_in_gps_point_list_more).visibility)
        // Row 3 is the first point of the second page.
        list().getChildAt(3).performClick()
        waitFor { activity.currentFragment() is CheckInGPSMapFragment }
        assertEquals("Lighthouse", text(R.id.check_in_gps_map_name))
        activity.click(R.id.check_in_gps_map_zoom_in)
        // recreate() replaces the activity; the map must come back with the zoom-in kept, shown
        // below as zoom 17.
        controller.recreate()
        waitFor { activity.currentFragment() is CheckInGPSMapFragment }
        assertEquals("35.6900, 139.7750 (zoom 17)", text(R.id.check_in_gps_map))
        activity.click(R.id.check_in_gps_map_open_app)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The geo URI drops trailing zeros from the coordinates (35.6900 becomes 35.69) and
        // encodes the comma in the query as %2C.
        assertEquals("geo:35.69,139.775?q=35.69%2C139.775(Lighthouse)", shadowOf(activity).nextStartedActivity.dataString)
    }

    // The point list's paging states, on the view model with the backend stand-in.

    @Test
    fun pointListPagesThenRechecksAndRetriesAfterAnError() {
        // The first page request fails, so the first refresh ends in Error.
        backend.fail("v1/checkin/gps/events/501/points", 500)
        // The view model is built by hand from the app's repository and error controller, outside
        // any fragment.
        val viewModel = CheckInGPSPointListViewModel(app.checkInRepository, CheckInGPSPointListState.StateFactory(), ScopeLauncherImpl(app.errorController))
        viewModel.inSessionEvent = InSessionEvent(501, "Harbour Stamp Rally", 4, 0, false, PrizeType.None.INSTANCE, true)
        val state = { viewModel.state.uiState.value }
        // Only Loaded and LoadedWithMore carry points; for any other state the count is null.
        val count = { (state() as? CheckInGPSPointListUiState.Loaded)?.points?.size ?: (state() as? CheckInGPSPointListUiState.LoadedWithMore)?.points?.size }
        viewModel.onRefresh()
        // onRefresh sets Loading synchronously, before the request completes, so the state can be
        // asserted at once.
        assertEquals(CheckInGPSPointListUiState.Loading, state())
        waitFor { state() == CheckInGPSPointListUiState.Error }
        backend.recover("v1/checkin/gps/events/501/points")
        viewModel.onRefresh()
        // After an Error, the same call reports Retrying instead of Loading.
        assertEquals(CheckInGPSPointListUiState.Retrying, state())
        waitFor { state() is CheckInGPSPointListUiState.LoadedWithMore }
        assertEquals(3, count())
        viewModel.onRefresh()
        // From LoadedWithMore, onRefresh fetches the next page: LoadingMore, then Loaded with 3 +
        // 2 = 5 points.
        assertEquals(CheckInGPSPointListUiState.LoadingMore, state())
        waitFor { state() is CheckInGPSPointListUiState.Loaded }
        assertEquals(5, count())
        // Once everything is loaded, another refresh still leaves five points, not ten.
        viewModel.onRefresh()
        waitFor { state() is CheckInGPSPointListUiState.Loaded }
        assertEquals(5, count())
    }

    // Location states, as the header shows them: each change is picked up when the screen resumes.

    @Test
    fun locationStatesDeniedDisabledUnavailableSearchingLocated() {
        Location.permissionGranted = false
        openGpsCheckIn()
        val status = { text(R.id.check_in_gps_location_status) }
        waitFor { status() == "Location permission denied" }
        // The screen is paused and resumed around each change, because the header picks up new
        // Location flags on resume.
        fun resumeWith(change: () -> Unit, expected: String) {
            controller.pause()
            change()
            controller.resume()
            waitFor { status() == expected }
        }
        resumeWith({ Location.permissionGranted = true; Location.enabled = false }, "Location is switched off")
        resumeWith({ Location.enabled = true; Location.available = false }, "Location unavailable")
        resumeWith({ Location.available = true }, "Searching for your location…")
        // A new position needs no resume; the header turns to found and the list fills in.
        Location.position.value = 35.6830 to 139.7690
        waitFor { status() == "Location found" && points().childCount == 3 }
        // At this second position a different point is the nearest, at 0 m.
        assertEquals("Harbour Bridge (0 m)", row(0))
    }

    @Test
    fun noPositionWithinFiveSecondsIsUnavailable() {
        // No position is ever set, so the search gives up. waitFor's 100 ms looper steps let the
        // five-second limit pass within the wall-clock deadline.
        openGpsCheckIn()
        waitFor { text(R.id.check_in_gps_location_status) == "Searching for your location…" }
        waitFor { text(R.id.check_in_gps_location_status) == "Location unavailable" }
        assertEquals("No check-in event near you", text(R.id.check_in_gps_event))
    }

    // The backend's check-in rules: range, once per point, the daily limit, one prize per event.

    @Test
    fun checkInsOutOfRangeTwiceAtAPointOrOverTheDailyLimitAreRefused() = runBlocking {
        val repository = app.gpsCheckInRepository
        // Runs the call, expects ApiException and returns the message text after "HTTP ". A
        // message ending in "HTTP 409" gives "409", and any trailing text would be kept and fail
        // the comparison.
        val status = { block: suspend () -> Unit -> assertThrows(ApiException::class.java) { runBlocking { block() } }.message!!.substringAfter("HTTP ") }
        // Point 2 from point 1's position is refused with 403, out of range.
        assertEquals("403", status { repository.checkIn(501, 2, 35.6812, 139.7671) })
        assertEquals("DIGITAL", repository.checkIn(501, 1, 35.6812, 139.7671).prizeType.name)
        // A second check-in at the same point gives 409.
        assertEquals("409", status { repository.checkIn(501, 1, 35.6812, 139.7671) })
        // Point 2 from its own position succeeds without a prize and reaches the daily limit, so
        // the limit here is two check-ins.
        val second = repository.checkIn(501, 2, 35.6830, 139.7690)
        assertEquals("NONE", second.prizeType.name)
        assertEquals(true, second.isReachedCheckInDailyLimit)
        // A third check-in that day gives 429.
        assertEquals("429", status { repository.checkIn(501, 3, 35.6850, 139.7700) })
        // Refused attempts leave no history: only the two successes are listed.
        assertEquals(2, repository.getHistories().checkInHistories.size)
    }

    @Test
    fun aPrizeIsReceivedOnceAndOnlyWhenWon() = runBlocking {
        val repository = app.gpsCheckInRepository
        // Before any check-in there is nothing won, so the status is NOT_ACHIEVED.
        assertEquals(CheckInReceivePrizeResponse.Status.NOT_ACHIEVED, repository.receivePrize(501).status)
        repository.checkIn(501, 1, 35.6812, 139.7671)
        assertEquals(CheckInReceivePrizeResponse.Status.SUCCESS, repository.receivePrize(501).status)
        // A second claim for the same event gives DUPLICATE.
        assertEquals(CheckInReceivePrizeResponse.Status.DUPLICATE, repository.receivePrize(501).status)
        // After this sequence the locally stored check-in flag is false.
        assertFalse(app.checkInGPSStorage.isCheckedIn())
    }
}
