/*
 * Robolectric tests of the flows that start from the store top. They cover the shelf full list and
 * its paging, the pickup grid, outside links and login, the reset on logout, the back press, push
 * transitions, the sale balloon and search. The storeTop helper opens the store tab, waits for the
 * shelves and returns the fragment, the nav host and the root view. Outside links are checked
 * through openedUrl, which reads the "url" extra of the next activity that Robolectric's shadow
 * application recorded as started. Every test runs against its own freshly started backend.
 */
package jp.co.jaldavan.entry.ui.main.store

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.ui.main.store.pickup.detail.StorePickupDetailFragment
import jp.co.jaldavan.entry.ui.main.store.search.StoreSearchActivity
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import event.SingleEvent
import event.Status
import event.StatusEvent
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.PushTransitionViewModel
import jp.co.jaldavan.entry.ui.main.store.shelf.StoreShelfDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import push.PushNotifications.PushPayload

@RunWith(RobolectricTestRunner::class)
class StoreJobsTest {
    private lateinit var backend: Backend
    /**
     * Casts the Robolectric application to EntryApplication to reach app-wide objects such as the
     * login event bus, the repository and the store cache.
     */
    private val app get() = RuntimeEnvironment.getApplication() as EntryApplication

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * The caller destructures the Triple; the root view is read after the shelves have appeared.
     */
    private fun storeTop(): Triple<StoreFragment, androidx.navigation.fragment.NavHostFragment, View> {
        val (_, host) = openStore()
        val store = host.current as StoreFragment
        idleUntil { "Puzzle Quest" in texts(store.requireView()) }
        return Triple(store, host, store.requireView())
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call yields the
     * next started activity, and null once none are left.
     */
    private fun openedUrl() = shadowOf(app).nextStartedActivity?.getStringExtra("url")

    @Test
    fun openShelfFullListThenTapProductsWithAndWithoutDetail() {
        val (_, host, root) = storeTop()
        viewWithText(root, "Ranking")!!.performClick()
        // Entries in the full list carry their rank as a prefix, so the wait also confirms that
        // the numbered list is bound.
        idleUntil { (host.current as? StoreShelfDetailFragment)?.view?.let { "1. Puzzle Quest" in texts(it) } == true }
        val shelf = host.current as StoreShelfDetailFragment
        assertTrue(texts(shelf.requireView()).containsAll(listOf("2. Kart Racing", "3. Farm Story")))
        (viewWithText(shelf.requireView(), "3. Farm Story")!!.parent as View).performClick()
        idleUntil { true }
        assertEquals("http://127.0.0.1/store/p3.html", openedUrl())
        (viewWithText(shelf.requireView(), "1. Puzzle Quest")!!.parent as View).performClick()
        // A product with a detail opens the detail pager inside the shelf screen's child fragment
        // manager.
        idleUntil { shelf.childFragmentManager.findFragmentByTag("ProductDetailPagerFragment") != null }
    }

    @Test
    fun openShelfFullListShowsItsSecondPageAfterScrolling() {
        val (_, host, root) = storeTop()
        viewWithText(root, "Ranking")!!.performClick()
        idleUntil { (host.current as? StoreShelfDetailFragment)?.view?.let { "1. Puzzle Quest" in texts(it) } == true }
        // The store top's first page holds three of the shelf's five products; the rest come with page 2.
        val list = host.current!!.requireView().requireViewById<RecyclerView>(R.id.shelf_detail_list)
        // Counts only the requests for the ranking shelf's own path; the first page came from the
        // store top's shelves response.
        fun asked() = backend.requests.count { it == "GET v1/store/shelves/ranking" }
        // A 10000 pixel scroll is enough to reach the list's end and trigger the next page.
        list.scrollBy(0, 10000)
        idleUntil { "5. Tiny Golf" in texts(list) }
        assertTrue("4. Space Pilot" in texts(list))
        // Only page 2 was asked for (the first is the store top's), and it was the last: scrolling on asks for no more.
        list.scrollBy(0, 10000)
        idleUntil { true }
        // After the last page, a further scroll to the end makes no new request, so the count
        // stays at 1.
        assertEquals(1, asked())
    }

    @Test
    fun openPickupCollectionInGridWithStoreLinkAndEndlessScroll() {
        val (_, host, root) = storeTop()
        viewWithText(root, "Spring picks")!!.performClick()
        // The first page shows three products; the fourth comes with the next page as the list's end shows.
        idleUntil { (host.current as? StorePickupDetailFragment)?.view?.let { v -> texts(v).any { it.startsWith("Pond Life") } } == true }
        val screen = host.current!!.requireView()
        // The name and the price are drawn in one TextView separated by a newline, so the check
        // matches on a prefix.
        assertTrue(texts(screen).any { it.startsWith("Flower Shop\n¥3,000") })
        // The pickup products are laid out in a grid of two columns.
        assertEquals(2, (screen.requireViewById<RecyclerView>(R.id.list_view).layoutManager as GridLayoutManager).spanCount)
        // At this point exactly one request has been made for this pickup's page.
        assertEquals(1, backend.requests.count { it == "GET v1/store/pickups/spring" })
        screen.requireViewById<View>(R.id.store_link_button).performClick()
        idleUntil { true }
        assertEquals("http://127.0.0.1/store/spring", openedUrl())
    }

    @Test
    fun openWebLinkLogInAndCloseFromStoreTop() {
        val (store, host, root) = storeTop()
        viewWithText(root, "See in the store")!!.performClick()
        idleUntil { true }
        assertEquals("http://127.0.0.1/store/ranking", openedUrl())
        root.requireViewById<View>(R.id.login_button).performClick()
        // The login dialog is found by its tag, which is the dialog class's full name.
        idleUntil { store.childFragmentManager.findFragmentByTag("jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment") != null }
        // Both taps released the guard.
        assertTrue(store.getStoreViewModel().clickGuard.acquire())

        viewWithText(root, "Ranking")!!.performClick()
        idleUntil { host.current is StoreShelfDetailFragment }
        // Going back to the store top first means the logout below happens while the stack holds
        // more than the top.
        host.navController.popBackStack()
        idleUntil { host.current is StoreFragment }
        // A logout closes the store screens: the tab starts again from a fresh store top.
        app.nasLoginEventBus.loginStatus.value = StatusEvent(Status.LOGGED_OUT)
        // Requiring a different instance with a view proves that the tab rebuilt its store top
        // instead of keeping the old one.
        idleUntil { host.current is StoreFragment && host.current !== store && host.current?.view != null }
        // No previous entry means the new store top is the only screen left on the stack.
        assertEquals(null, host.navController.previousBackStackEntry)
    }

    @Test
    fun backPressOnStoreTopOnHomeTabGoesToActivity() {
        val (store, _, _) = storeTop()
        val activity = store.requireActivity()
        // A back press on the store top finishes the activity instead of being consumed by the
        // store stack.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun followShelfPushAndDropWishListPushWithoutItsScreen() {
        val (store, host, _) = storeTop()
        // The view model is scoped to the activity, so this is the same instance that the store
        // screens observe.
        val push = ViewModelProvider(store.requireActivity())[PushTransitionViewModel::class.java]
        app.nasRepository.setLoggedIn(true)
        // The wish-list push comes while logged in, but the store stack has no screen for it, so
        // the store top must stay current.
        push.wishListTransition.value = SingleEvent(PushPayload.WishListPush(true))
        idleUntil { true }
        assertTrue(host.current is StoreFragment)

        // A shelf push opens that shelf's full list and fetches its own path.
        push.storeTransition.value = SingleEvent(PushPayload.PushRequest.Shelf("new"))
        idleUntil { (host.current as? StoreShelfDetailFragment)?.view?.let { "Island Days" in texts(it) } == true }
        assertTrue("GET v1/store/shelves/new" in backend.requests)

        // The stack is popped back to a store top that has a view, so the pickup push is handled
        // from the top.
        host.navController.popBackStack()
        idleUntil { host.current is StoreFragment && host.current?.view != null }
        push.storeTransition.value = SingleEvent(PushPayload.PushRequest.Pickup("spring"))
        idleUntil { (host.current as? StorePickupDetailFragment)?.view?.let { v -> texts(v).any { it.startsWith("Flower Shop") } } == true }
    }

    @Test
    fun saleBalloonShowsForLoggedInUserWhileStoreHasSale() {
        // Logging in before the store opens lets the first load ask for the sale.
        app.nasRepository.setLoggedIn(true)
        val (_, _, root) = storeTop()
        val balloon = root.requireViewById<android.view.ViewGroup>(R.id.sales_balloon)
        // The wait also requires the first child, the beak, to be laid out with a width before its
        // outline is checked.
        idleUntil { balloon.visibility == View.VISIBLE && balloon.getChildAt(0).width > 0 }
        // The beak gives its triangle as the outline for shadow and clipping.
        assertTrue((balloon.getChildAt(0) as SalesBalloonBeakView).outlineProvider !== android.view.ViewOutlineProvider.BACKGROUND)
    }

    @Test
    fun saleBalloonIsNotAskedForWhenLoggedOut() {
        val (_, _, root) = storeTop()
        // When logged out, no sale request is made and the balloon stays hidden.
        assertFalse("GET v1/store/onsales" in backend.requests)
        assertEquals(View.GONE, root.requireViewById<View>(R.id.sales_balloon).visibility)
    }

    /**
     * The search button only records an intent in Robolectric, so the helper builds
     * StoreSearchActivity from that intent itself. It returns the search fragment's view and its
     * text field.
     */
    private fun openSearch(): Pair<View, EditText> {
        val (store, _, root) = storeTop()
        root.requireViewById<View>(R.id.search_button).performClick()
        val intent = shadowOf(store.requireActivity()).nextStartedActivity
        val search = Robolectric.buildActivity(StoreSearchActivity::class.java, intent).setup().get()
        val screen = search.supportFragmentManager.findFragmentById(R.id.store_search_container)!!.requireView()
        return screen to screen.requireViewById(R.id.search_edit_text)
    }

    @Test
    fun searchStoreFromThreeCharactersAndOpenResult() {
        val (screen, field) = openSearch()
        // The search field has focus as soon as the screen opens.
        assertTrue(field.hasFocus())
        field.setText("kar")
        idleUntil { "Kart Racing" in texts(screen) }
        // Under three characters the list is cleared and nothing is asked.
        val asked = backend.requests.count { it == "GET sfcc/search_suggestion" }
        field.setText("ka")
        idleUntil { "Kart Racing" !in texts(screen) }
        assertEquals(asked, backend.requests.count { it == "GET sfcc/search_suggestion" })
        field.setText("kart")
        idleUntil { "Kart Racing" in texts(screen) }
        viewWithText(screen, "Kart Racing")!!.performClick()
        idleUntil { true }
        // Tapping a suggestion opens the product's page and logs a click event that carries the
        // product title.
        assertEquals("http://127.0.0.1/store/70000002.html", openedUrl())
        assertTrue(standin.Analytics.events.any { it.first == "store_search_result_click" && it.second["title"] == "Kart Racing" })
    }

    @Test
    fun failedStoreSearchKeepsTheAppRunningAndShowsNoOldResults() {
        val (screen, field) = openSearch()
        field.setText("kart")
        idleUntil { "Kart Racing" in texts(screen) }
        // The failure is set only after a successful search, so old results are on screen when the
        // failing request is made.
        backend.fail("sfcc/search_suggestion", 500)
        val asked = backend.requests.count { it == "GET sfcc/search_suggestion" }
        field.setText("karts")
        // The wait needs both a new request and the old results gone; the test passes if nothing
        // throws along the way.
        idleUntil { backend.requests.count { it == "GET sfcc/search_suggestion" } > asked && "Kart Racing" !in texts(screen) }
    }
}
