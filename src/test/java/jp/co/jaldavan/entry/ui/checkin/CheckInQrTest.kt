/*
 * Exercises MainActivity's QR check-in screens under Robolectric. It covers the signed-in user's
 * code and a child's, the check-in count loaded at sign-in or with My Page, and the polling that
 * notices a scan. It also covers keeping the code until it expires, and the error path. Each test
 * gets a backend from startBackend and starts with the Analytics events cleared, since the
 * screen-view checks read them. openOwnQr signs in, goes from My Page to the QR screen and waits
 * for the code data. The scan helper sends a code to the backend and returns the HTTP status.
 */
package jp.co.jaldavan.entry.ui.checkin

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import common.MyPageDirections
import java.time.Duration
import java.util.Date
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.checkin.qr.CheckInFragment
import jp.co.jaldavan.entry.ui.common.dialog.CommonTwoButtonDialogFragment
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceActivity
import jp.co.jaldavan.entry.ui.loginsequence.idleLoginUntil
import jp.co.jaldavan.entry.ui.loginsequence.launch
import jp.co.jaldavan.entry.ui.loginsequence.nextStarted
import jp.co.jaldavan.entry.ui.loginsequence.start
import jp.co.jaldavan.entry.ui.loginsequence.click as tap
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.mypage.startMyPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AccountService
import standin.Analytics

@RunWith(RobolectricTestRunner::class)
class CheckInQrTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
        Analytics.events.clear()
    }

    @After
    fun tearDown() = backend.close()

    private fun text(activity: jp.co.jaldavan.entry.ui.main.MainActivity, id: Int) =
        activity.currentFragment().requireView().requireViewById<TextView>(id).text.toString()

    private fun visible(activity: jp.co.jaldavan.entry.ui.main.MainActivity, id: Int) =
        activity.currentFragment().requireView().requireViewById<View>(id).visibility == View.VISIBLE

    private fun openOwnQr(): jp.co.jaldavan.entry.ui.main.MainActivity {
        val activity = startSignedIn()
        activity.openMyPage().navigate(MyPageDirections(false))
        // Waits for both the QR data and the visible button, so callers can read the code and tap
        // the button straight away.
        idleUntil { (activity.currentFragment() as? CheckInFragment)?.viewModel?.qrDataLiveData?.value != null && visible(activity, R.id.button) }
        return activity
    }

    /**
     * Keeps each screen_view event's screen_name in the order recorded, so last() is the most
     * recent screen.
     */
    private fun screenViews() = Analytics.events.filter { it.first == "screen_view" }.map { it.second["screen_name"] }

    @Test
    fun showOwnAndChildQrCodeOpenInfoAndPickChild() {
        val activity = openOwnQr()
        val nav = activity.navController()
        assertEquals("Mario", text(activity, R.id.nickname))
        val image = activity.currentFragment().requireView().requireViewById<ImageView>(R.id.qr_image)
        // A bitmap with non-zero width shows the QR image was actually drawn.
        assertTrue((image.drawable as BitmapDrawable).bitmap.width > 0)
        assertEquals(listOf("mypage_checkin_QR"), screenViews())

        activity.click(R.id.info_button)
        // idle() runs the pending main-looper work, which is enough for a navigation that makes no
        // request.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.checkInQRInfoFragment, nav.currentDestination!!.id)
        activity.click(R.id.back_button)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.checkInFragment, nav.currentDestination!!.id)

        activity.click(R.id.button)
        val list = { activity.currentFragment().requireView().requireViewById<RecyclerView>(R.id.recyclerView) }
        idleUntil { nav.currentDestination!!.id == R.id.childAccountListFragment && list().childCount == 2 }
        assertEquals("Sora", list().getChildAt(0).requireViewById<TextView>(R.id.child_nickname).text.toString())
        // The child's check-in count fills in after the name, so it gets its own wait.
        idleUntil { list().getChildAt(0).requireViewById<TextView>(R.id.child_status).text.toString() == "Check-ins: 2" }
        list().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.currentFragment().childFragmentManager.findFragmentByTag(CommonTwoButtonDialogFragment.TAG) as CommonTwoButtonDialogFragment
        // Tapping a child opens a two-button confirmation dialog, and the positive button accepts
        // it.
        assertEquals("Sora: show this child's code?", shadowOf(dialog.dialog as AlertDialog).title)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Back on the QR screen, now showing the child: its state and nickname, a request for the
        // child's code, and a distinct screen-view name.
        idleUntil { nav.currentDestination!!.id == R.id.checkInFragment && text(activity, R.id.user_state) == "Check-ins: 2" }
        assertEquals("Sora", text(activity, R.id.nickname))
        assertTrue("GET v1/users/child-0001/checkin/qrcode" in backend.requests)
        assertEquals("mypage_checkin_QR_child", screenViews().last())
    }

    /** The first start's registration is user-0001, who has checked in once. */
    private fun checkedInOnce() = backend.checkIn.recordCheckIn("user-0001", kotlinx.serialization.json.buildJsonObject {
        put("type", kotlinx.serialization.json.JsonPrimitive("qr")); put("checkedInAt", kotlinx.serialization.json.JsonPrimitive(1L))
    })

    @Test
    fun ownQrScreenShowsTheCheckInCountLoadedAtLogin() {
        // The check-in is recorded before sign-in, so the count loaded during login is 1.
        checkedInOnce()
        AccountService.user = AccountService.testUser()
        val login = start<LoginSequenceActivity>()
        val intro = login.get()
        // Taps through the intro, agreement and login buttons in order.
        for (id in listOf(R.id.intro_next, R.id.intro_agree, R.id.intro_login)) tap(intro, id)
        // The data URI of the next started intent is handed back to the login activity as a VIEW
        // intent, which completes the sign-in.
        login.newIntent(Intent(Intent.ACTION_VIEW, nextStarted().data))
        idleLoginUntil { intro.findViewById<View>(R.id.after_login_start) != null }
        tap(intro, R.id.after_login_start)
        val activity = launch<MainActivity>(nextStarted()).get()
        activity.openMyPage().navigate(MyPageDirections(false))
        idleUntil { activity.currentFragment() is CheckInFragment && text(activity, R.id.user_state) == "Check-ins: 1" }
        // The state request shows the count came from the backend during login.
        assertTrue("GET v1/users/user-0001/checkin/state" in backend.requests)
    }

    @Test
    fun returningUsersOwnQrScreenShowsTheCheckInCountLoadedWithMyPage() {
        checkedInOnce()
        // Signed in on an earlier run: no sign-in this run.
        val activity = startMyPage()
        // Waits for My Page's check-in entry to become visible before tapping it.
        idleUntil { activity.findViewById<View>(R.id.check_in)?.visibility == View.VISIBLE }
        activity.requireViewById<View>(R.id.check_in).performClick()
        idleUntil { activity.currentFragment() is CheckInFragment && text(activity, R.id.user_state) == "Check-ins: 1" }
    }

    @Test
    fun qrCheckInIsDetectedByStatusPolling() {
        val activity = openOwnQr()
        val value = (activity.currentFragment() as CheckInFragment).viewModel.qrDataLiveData.value!!
        assertEquals(false, visible(activity, R.id.check_in_result))
        // A scan of the current code is accepted with 200.
        assertEquals(200, scan(backend.baseUrl, value))
        idleUntil {
            // Each poll also moves the looper clock one second, so the screen's status polling
            // gets its turns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            visible(activity, R.id.check_in_result)
        }
        // The backend holds exactly one check-in for the user.
        assertEquals(1, backend.checkIn.checkIns("user-0001").size)
    }

    @Test
    fun myPageTabTappedAgainOnACheckInScreenShowsMyPage() {
        val activity = openOwnQr()
        activity.click(R.id.button)
        idleUntil { activity.navController().currentDestination!!.id == R.id.childAccountListFragment }
        // Tapping the My Page tab again from a nested check-in screen returns straight to My Page.
        activity.requireViewById<View>(R.id.myPageRootFragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.myPageFragment, activity.navController().currentDestination!!.id)
    }

    // Rules the QR screen rests on.

    @Test
    fun qrCodeIsKeptUntilItExpiresThenRequestedAgain() {
        val activity = openOwnQr()
        val viewModel = (activity.currentFragment() as CheckInFragment).viewModel
        val first = viewModel.qrDataLiveData.value
        val requests = { backend.requests.count { it == "GET v1/users/user-0001/checkin/qrcode" } }
        // A refresh at the current time keeps the cached code, so there is still only one request.
        viewModel.refresh(Date())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, requests())
        // Past the code's expiration the backend issues a new code.
        backend.state["qrcode/user-0001"] = kotlinx.serialization.json.buildJsonObject {
            put("value", kotlinx.serialization.json.JsonPrimitive(first)); put("expiration", kotlinx.serialization.json.JsonPrimitive(1L))
        }
        // Ten minutes ahead, 10 * 60 * 1000 = 600000 ms, lies past the cached code's expiration,
        // so a second request follows and a new code replaces the first.
        viewModel.refresh(Date(System.currentTimeMillis() + 10 * 60 * 1000))
        idleUntil { viewModel.qrDataLiveData.value != first }
        assertEquals(2, requests())
    }

    @Test
    fun failedLoadShowsRetryWhichLeavesTheScreen() {
        backend.fail("v1/users/user-0001/checkin/qrcode", 500)
        val activity = startSignedIn()
        val nav = activity.openMyPage()
        nav.navigate(MyPageDirections(false))
        idleUntil { visible(activity, R.id.error_group) }
        // Retry after a failed load leaves the screen for My Page rather than reloading in place.
        activity.click(R.id.retry_button)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.myPageFragment, nav.currentDestination!!.id)
    }

    @Test
    fun scanOfExpiredOrUnknownCodeRecordsNothing() {
        val activity = openOwnQr()
        val value = (activity.currentFragment() as CheckInFragment).viewModel.qrDataLiveData.value!!
        // An unknown code gives 404.
        assertEquals(404, scan(backend.baseUrl, "CHECKIN-unknown"))
        backend.state["qrcode/user-0001"] = kotlinx.serialization.json.buildJsonObject {
            put("value", kotlinx.serialization.json.JsonPrimitive(value)); put("expiration", kotlinx.serialization.json.JsonPrimitive(1L))
        }
        // The real code with its expiration forced to 1 gives 410, and neither scan stores a
        // check-in.
        assertEquals(410, scan(backend.baseUrl, value))
        assertEquals(0, backend.checkIn.checkIns("user-0001").size)
    }
}
