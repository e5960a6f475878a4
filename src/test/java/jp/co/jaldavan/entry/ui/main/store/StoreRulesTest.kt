/*
 * Robolectric tests of the store's rules below the screens. They check how the view model's load
 * states move after a failed refresh and on a blank page, and how StoreCacheImpl keeps one shelf
 * per key and counts its pages. They also check that the product pager loads further pages into
 * the cache it shares with the store top, that a shelf keeps its horizontal scroll position after
 * navigation, and how HomeStoreTabProductListItemView measures its cards. The screen-level tests
 * open the store tab through openStore against a fresh backend for each test.
 */
package jp.co.jaldavan.entry.ui.main.store

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.repository.store.StoreCache.CacheKey
import jp.co.jaldavan.entry.repository.store.StoreCacheImpl
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.store.StoreViewModel.LoadState
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfInfo
import jp.co.jaldavan.entry.ui.main.store.productlist.view.HomeStoreTabProductListItemView
import jp.co.jaldavan.entry.ui.main.store.shelf.StoreShelfDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreRulesTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication() as EntryApplication

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun failedRefreshKeepsShelvesAndBlankPageRefreshStaysBlank() {
        val (_, host) = openStore()
        val model = (host.current as StoreFragment).getStoreViewModel()
        idleUntil { model.loadState.value == LoadState.DONE }
        // A reference to the shown content is kept so that identity, not equality, can be compared
        // after the failed refresh.
        val shown = model.storeContent.value
        backend.fail("v1/store/shelves", 500)
        model.loadStore(isRefresh = true)
        idleUntil { model.loadState.value == LoadState.DONE }
        // Same instance: the failed refresh left the shown shelves in place and did not replace
        // them even with an equal copy.
        assertTrue(shown === model.storeContent.value)

        // The blank-page state is set directly. The backend still fails, so the refresh below
        // fails too.
        model.loadState.value = LoadState.BLANK_PAGE
        model.loadStore(isRefresh = true)
        // From BLANK_PAGE, a refresh moves to BLANK_REFRESH during the call, then falls back to
        // BLANK_PAGE when it fails.
        assertEquals(LoadState.BLANK_REFRESH, model.loadState.value)
        idleUntil { model.loadState.value == LoadState.BLANK_PAGE }
        model.loadStore()
        // A load that is not a refresh, started from the blank page, begins as a first load.
        assertEquals(LoadState.FIRST_LOADING, model.loadState.value)
    }

    @Test
    fun storeCacheKeepsOneShelfPerKeyAndCountsPages() {
        val cache = StoreCacheImpl()
        // A shelf with no products, used only to test the cache's bookkeeping.
        val shelf = StoreShelfData(StoreShelfInfo("Ranking", true, null, "ranking", true), emptyList())
        // Saved under the Store key as page 1.
        cache.saveShelfData(CacheKey.Store, shelf, 1)
        // Nothing was saved under Home, so that key has no entry: keys do not share data.
        assertNull(cache.observeProducts(CacheKey.Home).value)
        // Appending an empty page with no next page moves the entry from page 1 to 2 and updates
        // hasNextPage, while adding no products.
        cache.saveProducts(CacheKey.Store, emptyList(), false)
        val entry = cache.observeProducts(CacheKey.Store).value
        assertEquals(2, entry.page)
        assertEquals(false, entry.data.shelfInfo.hasNextPage)
    }

    @Test
    fun productPagerPagesThroughTheStoreCacheSharedWithTheStoreTop() {
        val (_, host) = openStore()
        val store = host.current as StoreFragment
        idleUntil { "Puzzle Quest" in texts(store.requireView()) }
        viewWithText(store.requireView(), "Puzzle Quest")!!.performClick()
        idleUntil { store.childFragmentManager.findFragmentByTag("ProductDetailPagerFragment")?.view != null }
        val pager = store.childFragmentManager.findFragmentByTag("ProductDetailPagerFragment")!!.requireView()
            .requireViewById<ViewPager2>(R.id.product_pager)
        // Before paging, the shared cache holds only the store top's page 1.
        assertEquals(1, app.storeCache.observeProducts(CacheKey.Store).value.page)
        // Index 2 is the third product, the last one on page 1; reaching it makes the pager load
        // page 2 (3 + 2 = 5 products).
        pager.setCurrentItem(2, false)
        // At the shelf's last product the next page is loaded into the same cache.
        idleUntil { app.storeCache.observeProducts(CacheKey.Store).value?.page == 2 }
        assertEquals(5, app.storeCache.observeProducts(CacheKey.Store).value.data.productList.size)
        // Paging under the Store key leaves the Home key empty.
        assertNull(app.storeCache.observeProducts(CacheKey.Home).value)
    }

    @Test
    fun shelfKeepsItsHorizontalScrollPositionWhenTheStoreTopComesBack() {
        val (_, host) = openStore()
        idleUntil { (host.current as? StoreFragment)?.view?.let { "Puzzle Quest" in texts(it) } == true }
        // The Ranking title's grandparent holds the shelf's product list. The list is looked up
        // again on each call because the store top's views may be rebuilt after navigating back.
        fun rankingList() = (viewWithText(host.current!!.requireView(), "Ranking")!!.parent.parent as View)
            .requireViewById<RecyclerView>(R.id.shelf_products)
        rankingList().scrollBy(60, 0)
        idleUntil { rankingList().computeHorizontalScrollOffset() > 0 }
        val offset = rankingList().computeHorizontalScrollOffset()
        viewWithText(host.current!!.requireView(), "Ranking")!!.performClick()
        idleUntil { host.current is StoreShelfDetailFragment }
        host.navController.popBackStack()
        idleUntil { (host.current as? StoreFragment)?.view?.let { "Puzzle Quest" in texts(it) } == true }
        // The offset must match the one read before leaving, so it waits until the restored
        // position is applied.
        idleUntil { rankingList().computeHorizontalScrollOffset() == offset }
    }

    @Test
    fun homeStoreTabCardsShareTheScreenWidthAndTakeTheTallestVisibleHeight() {
        val context = RuntimeEnvironment.getApplication()
        // The row is created directly with the application context, without an activity or layout
        // inflation.
        val row = HomeStoreTabProductListItemView(context, null)
        // Adds a child with the given minimum height and visibility, with width MATCH_PARENT and
        // height WRAP_CONTENT.
        fun child(height: Int, visibility: Int) = View(context).apply {
            minimumHeight = height
            this.visibility = visibility
            row.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        child(40, View.VISIBLE)
        child(70, View.VISIBLE)
        child(500, View.GONE)
        // A measure spec of 0 is UNSPECIFIED for both width and height, so the width checked below
        // comes from the screen-width formula and not from the spec.
        row.measure(0, 0)
        val res = context.resources
        val edge = res.getDimensionPixelSize(R.dimen.home_store_tab_product_list_edge_margin)
        val gap = res.getDimensionPixelSize(R.dimen.home_store_tab_product_list_interval_margin)
        val n = res.getInteger(R.integer.store_tab_horizontal_item_count)
        assertEquals((res.displayMetrics.widthPixels - 2 * edge - (n - 1) * gap) / n, row.measuredWidth)
        // 70 is the tallest visible child; the GONE child of 500 is left out of the height.
        assertEquals(70, row.measuredHeight)
    }
}
