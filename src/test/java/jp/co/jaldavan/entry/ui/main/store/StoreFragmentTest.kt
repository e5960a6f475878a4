/*
 * Robolectric tests of the store top screen, each run against a fresh local backend that is
 * started before the test and closed after it. Each test opens the store tab with openStore and
 * uses idleUntil to wait until the served shelves are drawn. It then checks the views, the view
 * model's load state or the backend's request log. The tests cover the loaded shelves and a
 * pull-to-refresh that cannot start twice, the width of a shelf card, the blank page after a
 * failed first load, and the dot indicator of the pickup row.
 */
package jp.co.jaldavan.entry.ui.main.store

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.ApiException
import standin.CrashReports
import backend.Backend
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.common.indicator.CommonIndicatorView
import jp.co.jaldavan.entry.ui.main.store.productlist.view.HomeStoreTabProductListItemView
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreFragmentTest {
    /**
     * Assigned in setUp before every test. Tests read its request log, where each entry is a
     * method and a path such as "GET v1/store/shelves", and they can make a path fail or change
     * the served state before the store opens.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun browseStoreTopShowsServedShelvesAndPullToRefreshLoadsAgain() {
        val (_, host) = openStore()
        val store = host.current as StoreFragment
        val root = store.requireView()
        // The product name only shows up once the shelves response has been fetched and bound, so
        // this wait marks the end of the first load.
        idleUntil { "Puzzle Quest" in texts(root) }
        assertTrue(texts(root).containsAll(listOf("Spring picks", "Ranking", "New releases", "Kart Racing")))
        assertEquals(View.GONE, root.requireViewById<View>(R.id.blank_page).visibility)

        // The count is taken before refreshing because the log already holds the first load's
        // request; the assertion below checks the difference, not a fixed total.
        val shelvesLoaded = backend.requests.count { it == "GET v1/store/shelves" }
        store.getStoreViewModel().loadStore(isRefresh = true)
        // The state changes during the call itself, with no idling in between, so the second call
        // below meets a refresh that is already running.
        assertEquals(StoreViewModel.LoadState.REFRESH_LOADING, store.getStoreViewModel().loadState.value)
        // Asked again while it loads: no second fetch starts.
        store.getStoreViewModel().loadStore(isRefresh = true)
        idleUntil { store.getStoreViewModel().loadState.value == StoreViewModel.LoadState.DONE }
        // Two refresh calls add only one request: if the first load made 1 request, the count must
        // now be 2.
        assertEquals(shelvesLoaded + 1, backend.requests.count { it == "GET v1/store/shelves" })
    }

    @Test
    fun browseStoreTopShelfCardsAreAsWideAsTheStoreTabItemViewMakesThem() {
        val (_, host) = openStore()
        val root = host.current!!.requireView()
        // A view's width is 0 until layout runs, so waiting for a positive width makes sure the
        // card has been measured and laid out.
        idleUntil { (viewWithText(root, "Puzzle Quest")?.width ?: 0) > 0 }
        val card = viewWithText(root, "Puzzle Quest")!!
        val res = card.resources
        val n = res.getInteger(R.integer.store_tab_horizontal_item_count)
        val edge = res.getDimensionPixelSize(R.dimen.home_store_tab_product_list_edge_margin)
        val gap = res.getDimensionPixelSize(R.dimen.home_store_tab_product_list_interval_margin)
        assertTrue(card.parent is HomeStoreTabProductListItemView)
        // The expected width is the screen width minus two edge margins and n-1 gaps, split n ways
        // with integer division. For example, width 480, edge 16, gap 8 and n 2 give (480-32-8)/2
        // = 220.
        assertEquals((res.displayMetrics.widthPixels - 2 * edge - (n - 1) * gap) / n, card.width)
    }

    @Test
    fun browseStoreTopShowsBlankPageWhenFirstLoadFails() {
        // Reports recorded by earlier tests in the same process are cleared, so the check below
        // only sees this test's failure.
        CrashReports.exceptions.clear()
        // The failure is set before the store opens, so the very first shelves request gets the
        // 500.
        backend.fail("v1/store/shelves", 500)
        val (_, host) = openStore()
        val store = host.current as StoreFragment
        idleUntil { store.getStoreViewModel().loadState.value == StoreViewModel.LoadState.BLANK_PAGE }
        assertEquals(View.VISIBLE, store.requireView().requireViewById<View>(R.id.blank_page).visibility)
        // After a failed first load, refreshState asks for a refresh.
        assertEquals(true, store.getStoreViewModel().refreshState.value?.needsRefresh)
        // The failure goes to the error controller, not out of the view model's scope.
        assertTrue(CrashReports.exceptions.any { it is ApiException })
    }

    @Test
    fun browseStoreTopPickupRowLightsTheFirstDotAtTheStartAndTheLastAtTheEnd() {
        // Four pickup collections.
        val served = backend.state.getValue("store").jsonObject
        // Each new pickup is a copy of the first one with only id and title replaced; adding a
        // pair to a JsonObject's map overwrites that key.
        val pickups = served.getValue("pickups").jsonArray
        val more = listOf("summer", "autumn", "winter").map { JsonObject(pickups[0].jsonObject + ("id" to JsonPrimitive(it)) + ("title" to JsonPrimitive(it))) }
        // The served state is replaced before openStore, so the first fetch already returns the
        // longer pickup list.
        backend.state["store"] = JsonObject(served + ("pickups" to JsonArray(pickups + more)))
        val (_, host) = openStore()
        idleUntil { viewWithText(host.current!!.requireView(), "Spring picks") != null }
        val row = viewWithText(host.current!!.requireView(), "Spring picks")!!.parent as RecyclerView
        val dots = (row.parent as View).requireViewById<CommonIndicatorView>(R.id.shelf_indicator)
        // Returns the indexes of the indicator's children that are selected, meaning the lit dots.
        fun lit() = (0 until dots.childCount).filter { dots.getChildAt(it).isSelected }
        idleUntil { lit().isNotEmpty() }
        assertEquals(4, dots.childCount)
        assertEquals(listOf(0), lit())
        // Scrolling by three row widths carries the row to its end, so the last of the four dots
        // should light.
        row.scrollBy(row.width * 3, 0)
        // The condition is already true here; the call is used only to give pending main-thread
        // work a turn before the assertion.
        idleUntil { true }
        assertEquals(listOf(3), lit())
        assertTrue(viewWithText(row, "winter") != null)
    }
}
