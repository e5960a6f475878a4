/*
 * Tests the play-record list reached from My Page: its sort choice and how that choice persists,
 * back navigation, the empty and all-hidden messages, and the analytics event sent when a row is
 * chosen. It also tests PlayRecordSorter's grouping on its own. Tests that need other data rewrite
 * the backend's stored play-history document before the activity starts, so the first load already
 * sees it. Rows are read as the texts of the list's visible views, which include header rows in
 * grouped orders.
 */
package jp.co.jaldavan.entry.ui.main.mypage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.checkin.navController
import jp.co.jaldavan.entry.ui.main.MainActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playrecord.PlayRecord
import playrecord.PlayRecordHeader
import playrecord.PlayRecordSortType
import playrecord.PlayRecordSorter
import standin.Analytics

@RunWith(RobolectricTestRunner::class)
class PlayRecordTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
        // Cleared so that Analytics.events.last() refers only to events sent during this test.
        Analytics.events.clear()
    }

    @After
    fun tearDown() = backend.close()

    /** Opens the list from My Page's play-record card and returns its rows' texts. */
    private fun openList(): Pair<MainActivity, () -> List<String>> {
        val activity = startMyPage()
        val root = activity.window.decorView
        idleUntil { "Puzzle Quest" in texts(root) }
        // The card is the parent of the latest title's view; the title view itself is not the
        // click target.
        root.requireViewById<View>(R.id.latest_title).let { it.parent as View }.performClick()
        idleUntil { activity.navController().currentDestination?.id == R.id.playRecordFragment }
        // Reads the rows again on each call, so callers can poll it while the list loads or
        // re-sorts.
        val rows = { texts(root.requireViewById<RecyclerView>(R.id.play_record_list)) }
        return activity to rows
    }

    @Test
    fun playRecordListKeepsItsSortOrderAndOpensARecordsDetail() {
        val (activity, rows) = openList()
        idleUntil { rows().isNotEmpty() }
        assertEquals(listOf("Puzzle Quest", "Kart Racing", "Island Paint"), rows())
        activity.window.decorView.requireViewById<View>(R.id.sort_platform).performClick()
        // In the platform order the first row is a header, so the test waits for that header
        // rather than for any row.
        idleUntil { rows().firstOrNull() == "Switch" }
        assertEquals(listOf("Switch", "Puzzle Quest", "Kart Racing", "Wii U", "Island Paint"), rows())
        // The order is kept for the next time the list opens.
        val (again, rowsAgain) = openList()
        idleUntil { rowsAgain().isNotEmpty() }
        // The second openList builds a new activity, so this shows the order outlasts the activity
        // that chose it.
        assertEquals("Switch", rowsAgain().first())
        val list = again.window.decorView.requireViewById<RecyclerView>(R.id.play_record_list)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "Island Paint" }.performClick()
        // The event is sent by the click itself, so it is checked at once without waiting.
        assertEquals("play_record_selected" to mapOf("title_id" to "0004B003", "platform" to 2), Analytics.events.last())
    }

    @Test
    fun backFromThePlayRecordListReachesMyPage() {
        val (activity, _) = openList()
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the list returns to the My Page destination, not to some other tab.
        idleUntil { activity.navController().currentDestination?.id == R.id.myPageFragment }
    }

    @Test
    fun playRecordListShowsEmptyWhenNothingWasPlayed() {
        val histories = backend.state.getValue("v1/play_histories").jsonObject
        // Replaces only playHistories and keeps the document's other fields, such as the hidden
        // list.
        backend.state["v1/play_histories"] = JsonObject(histories + ("playHistories" to JsonArray(emptyList())))
        val (activity, _) = openListWithoutCards()
        idleUntil { "You have no play records yet." in texts(activity.window.decorView) }
    }

    @Test
    fun playRecordListShowsBlankWhenAllAreHidden() {
        val histories = backend.state.getValue("v1/play_histories").jsonObject
        val all = histories.getValue("playHistories") as JsonArray
        val ids = all.map { it.jsonObject.getValue("titleId") }
        // Every played titleId goes into the hidden list, so records exist but none can be shown;
        // this gives a different message from the empty case above.
        backend.state["v1/play_histories"] = JsonObject(histories + ("hiddenTitleList" to JsonArray(ids.map { JsonObject(mapOf("titleId" to it)) })))
        val (other, _) = openListWithoutCards()
        idleUntil { "All your titles are hidden." in texts(other.window.decorView) }
    }

    /**
     * Navigates by the action instead of tapping the card, and waits for a My Page text first; the
     * Unit second value keeps the same pair shape as openList.
     */
    private fun openListWithoutCards(): Pair<MainActivity, Unit> {
        val activity = startMyPage()
        idleUntil { "Check in with my QR code" in texts(activity.window.decorView) }
        activity.navController().navigate(R.id.action_my_page_fragment_to_play_record_fragment)
        return activity to Unit
    }

    @Test
    fun sortOrdersGroupRecordsUnderHeaders() {
        fun record(id: String, platform: String, first: String, last: String, minutes: Long) =
            PlayRecord(id, id, minutes.toInt(), "", platform, first, last, 1)
        val records = listOf(
            record("a", "HAC", "2020-01-01", "2024-01-01", 30),
            record("b", "CTR", "2022-05-01", "2024-03-01", 600 * 60),
            record("c", "HAC", "2022-02-01", "2023-01-01", 5 * 60)
        )
        fun order(sortType: PlayRecordSortType) = PlayRecordSorter.sort(records, sortType).map {
            if (it is PlayRecordHeader) "[${it.text}]" else (it as PlayRecord).id
        }
        // The latest order sorts by last play date, newest first: b's last play is the newest,
        // then a's, then c's.
        assertEquals(listOf("b", "a", "c"), order(PlayRecordSortType.LATEST))
        // The platform order puts a header before each group, and keeps a before c within the same
        // platform.
        assertEquals(listOf("[Switch]", "a", "c", "[3DS]", "b"), order(PlayRecordSortType.PLATFORM))
        // b has 600 × 60 = 36000 minutes (600 h) and falls under 500–1000 h; c has 300 minutes (5
        // h) and falls under 1–10 h; a has 30 minutes and falls under < 1 h.
        assertEquals(listOf("[500-1000 h]", "b", "[1-10 h]", "c", "[< 1 h]", "a"), order(PlayRecordSortType.PLAY_TIME))
        // The first-play order groups by year, newest year first; within a year the later first
        // play comes first, so b comes before c.
        assertEquals(listOf("[2022]", "b", "c", "[2020]", "a"), order(PlayRecordSortType.FIRST_PLAY))
    }
}
