/*
 * Drives the play-record detail screen in a Robolectric main activity, with a backend that is
 * started before each test and closed after it. Most tests open My Page with startMyPage and reach
 * the detail pager through openDetail. They then check the rendered texts, the page's view model,
 * the dialogs, or the hidden-title list that the backend stores. The helpers look views and
 * fragments up again on each poll, because navigation and paging can replace them while idleUntil
 * waits. The last test enters from the home screen instead, by sending an event to the home view
 * model.
 */
package jp.co.jaldavan.entry.ui.main.mypage

import android.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.checkin.currentFragment
import jp.co.jaldavan.entry.ui.checkin.navController
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.home.HomeFragment
import jp.co.jaldavan.entry.ui.main.home.HomeViewModel
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordDetailFragment
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordDetailViewModel
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordDetailViewModel.LoadState
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import source.SourceType

@RunWith(RobolectricTestRunner::class)
class PlayRecordDetailTest {
    /**
     * A new backend is made per test in setUp and closed in tearDown, so state that one test
     * changes, such as hidden titles, does not carry into the next.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    /** My Page → the play-record list (unless shown) → the record titled [title]; returns the shown detail page. */
    private fun openDetail(activity: MainActivity, title: String): PlayRecordDetailFragment {
        // The decor view covers the whole window, so texts(root) sees every visible text on the
        // current screen.
        val root = activity.window.decorView
        // This step is skipped when the list is already the destination, as after a popBackStack
        // from a detail, so a second call in a test goes straight to choosing the row.
        if (activity.navController().currentDestination?.id != R.id.playRecordFragment) {
            // The title text shows that My Page has loaded its latest record; the click goes to
            // the title's parent, which is the card that reacts to taps.
            idleUntil { "Puzzle Quest" in texts(root) }
            root.requireViewById<View>(R.id.latest_title).let { it.parent as View }.performClick()
        }
        // This is a lambda rather than a value, so each poll finds the list view that is current
        // at that moment.
        val list = { root.requireViewById<RecyclerView>(R.id.play_record_list) }
        // The check waits for both the destination and the row being bound, because the list can
        // be shown before its data arrives.
        idleUntil { activity.navController().currentDestination?.id == R.id.playRecordFragment && title in texts(list()) }
        (0 until list().childCount).map { list().getChildAt(it) as TextView }.first { it.text == title }.performClick()
        idleUntil { activity.navController().currentDestination?.id == R.id.playRecordDetailPagerFragment }
        // Assigned inside the poll below, and read only after idleUntil has returned.
        lateinit var page: PlayRecordDetailFragment
        idleUntil {
            // The pager can keep fragments for pages beside the shown one, so only the resumed
            // child is taken as the page on screen.
            activity.currentFragment().childFragmentManager.fragments.filterIsInstance<PlayRecordDetailFragment>()
                .firstOrNull { it.isResumed }?.also { page = it } != null
        }
        return page
    }

    /**
     * Asks the fragment's own store, so this returns the instance that the page already uses, not
     * a new one.
     */
    private fun PlayRecordDetailFragment.model() = ViewModelProvider(this)[PlayRecordDetailViewModel::class.java]

    private fun PlayRecordDetailFragment.days() = requireView().requireViewById<RecyclerView>(R.id.play_record_detail_list)

    /**
     * Reads the backend's stored play-history document, so checks see what the app sent to the
     * server rather than what the screen shows; it returns each hidden entry's titleId in stored
     * order.
     */
    private fun hiddenTitles() = backend.state.getValue("v1/play_histories").jsonObject.getValue("hiddenTitleList").jsonArray
        .map { it.jsonObject.getValue("titleId").jsonPrimitive.content }

    @Test
    fun playRecordDetailFromMyPageShowsTheTitlesPlayDaysAndTheDataUpdateInfo() {
        val activity = startMyPage()
        val page = openDetail(activity, "Puzzle Quest")
        // Waits until a day row from the first page is bound before reading the header texts
        // alongside it.
        idleUntil { "2024-05-20: 30 min" in texts(page.days()) }
        val shown = texts(page.requireView())
        // The day count of 20 matches the 16 + 4 days that the paging test loads for this title.
        assertTrue(shown.containsAll(listOf("Puzzle Quest", "HAC", "2023-04-02 - 2024-05-20", "Played on 20 days")))
        page.requireView().requireViewById<View>(R.id.play_record_detail_info).performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // AlertDialog has no getter for its message, so the message is read through the
        // Robolectric shadow.
        val message = ShadowAlertDialog.getLatestAlertDialog().let { org.robolectric.Shadows.shadowOf(it).message.toString() }
        assertTrue(message, message.endsWith("Last update: 2024-05-21"))
    }

    @Test
    fun playDaysComeInPagesOf16AndAShortPageFinishes() {
        val activity = startMyPage()
        val page = openDetail(activity, "Puzzle Quest")
        val model = page.model()
        // A full first page of 16: more may follow.
        idleUntil { model.loadState.value == LoadState.DONE }
        assertEquals(16, model.playRecords.size)
        assertTrue(model.hasMore.value!!)
        // Showing the last day asks for the next page, which has the 4 left: nothing more to load.
        page.days().scrollToPosition(15)
        idleUntil { model.loadState.value == LoadState.FINISH }
        // 16 + 4 = 20 days; the short second page ends loading with FINISH rather than DONE.
        assertEquals(20, model.playRecords.size)
        // Scrolls the last loaded row into view, because texts only sees bound rows.
        page.days().scrollToPosition(19)
        idleUntil { "2024-05-01: 49 min" in texts(page.days()) }
        // A title with no days seeded: an empty first page finishes at once.
        activity.navController().popBackStack()
        val other = openDetail(activity, "Kart Racing")
        // With nothing seeded, the first page is empty, so the state reaches FINISH without any
        // scroll.
        idleUntil { other.model().loadState.value == LoadState.FINISH }
        assertEquals(0, other.model().playRecords.size)
    }

    @Test
    fun aHiddenTitleIsKeptByTheBackendAndTheEditShowsItAgain() {
        val activity = startMyPage()
        val page = openDetail(activity, "Puzzle Quest")
        page.requireView().requireViewById<View>(R.id.play_record_detail_hide).performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Cancelling hides nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == false }
        // Read from the backend after the dialog closes, so a cancel that still sent a hide would
        // fail here.
        assertEquals(emptyList<String>(), hiddenTitles())
        page.requireView().requireViewById<View>(R.id.play_record_detail_hide).performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The only page was hidden: the detail closes, and the list no longer shows the title.
        idleUntil { activity.navController().currentDestination?.id == R.id.playRecordFragment }
        // Exactly one id is stored, the id of the title just hidden.
        assertEquals(listOf("0100A001"), hiddenTitles())
        val root = activity.window.decorView
        // The test first waits for another title, so the absence check runs on a list that has
        // loaded and not on an empty one.
        idleUntil { "Kart Racing" in texts(root.requireViewById(R.id.play_record_list)) }
        assertFalse("Puzzle Quest" in texts(root.requireViewById(R.id.play_record_list)))
        // The edit ticks the hidden title; unticking and saving shows it again.
        root.requireViewById<View>(R.id.play_record_edit).performClick()
        idleUntil { activity.navController().currentDestination?.id == R.id.playRecordEditFragment }
        // A lambda, so each read finds the edit screen's current container.
        val boxes = { activity.currentFragment().requireView().requireViewById<android.view.ViewGroup>(R.id.play_record_edit_titles) }
        // The ticks come from loaded data, so the test waits until any box is ticked before
        // counting them.
        idleUntil { (0 until boxes().childCount).any { (boxes().getChildAt(it) as CheckBox).isChecked } }
        // single fails unless exactly one box is ticked, which proves that only the hidden title
        // is marked.
        val puzzle = (0 until boxes().childCount).map { boxes().getChildAt(it) as CheckBox }.single { it.isChecked }
        assertEquals("Puzzle Quest", puzzle.text)
        puzzle.performClick()
        activity.currentFragment().requireView().requireViewById<View>(R.id.play_record_edit_confirm).performClick()
        idleUntil { activity.navController().currentDestination?.id == R.id.playRecordFragment }
        assertEquals(emptyList<String>(), hiddenTitles())
        idleUntil { "Puzzle Quest" in texts(root.requireViewById(R.id.play_record_list)) }
    }

    @Test
    fun homeRequestsOpenAPlayRecordsDetailAndThePlayRecordList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Back on home, the request is not taken again.
        idleUntil { nav.currentDestination?.id == R.id.homeFragment && activity.currentHome() != null }
        // The home fragment is used as the owner, so the event goes to the same view model
        // instance that the home screen uses.
        val home = ViewModelProvider(activity.currentHome()!!)[HomeViewModel::class.java]
        // The event carries only a title id; the opened page showing that title's name proves the
        // id was resolved.
        home.events.send(HomeViewModel.UiEvent.OpenPlayRecordDetail(SourceType.PlayRecordSourceType("0100A002")))
        idleUntil { nav.currentDestination?.id == R.id.playRecordDetailPagerFragment && "Kart Racing" in texts(activity.window.decorView) }
        nav.popBackStack()
        // Back on home, the request is not taken again.
        idleUntil { nav.currentDestination?.id == R.id.homeFragment && activity.currentHome() != null }
        // Tapping the home card for the play-record list opens the list destination.
        activity.requireViewById<View>(R.id.home_play_record_list).performClick()
        idleUntil { nav.currentDestination?.id == R.id.playRecordFragment && "Island Paint" in texts(activity.window.decorView) }
    }

    /**
     * Returns the nav host's current primary fragment only when it is a HomeFragment with a view,
     * so callers wait until home is actually shown.
     */
    private fun MainActivity.currentHome() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment?.takeIf { it is HomeFragment && it.view != null }
}
