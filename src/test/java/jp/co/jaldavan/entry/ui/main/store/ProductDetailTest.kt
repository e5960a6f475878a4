/*
 * Tests the store's product detail page, which is shown inside a pager and reached from the store
 * top or from home, and its wish-list heart. openDetail taps a product on the store top.
 * detailPageIn then finds the pager by tag and, inside it, the resumed page that shows the
 * product's name. The heart tests read the detail view model's WishListState and wait through
 * animateUntil, which moves the main clock on so the heart's animations can finish.
 * backend.wishList() and the request log show what reached the backend. app is the
 * EntryApplication; its nasRepository sets the signed-in state, and its shadow records the
 * activities the page starts.
 */
package jp.co.jaldavan.entry.ui.main.store

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailFragment
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailViewModel.WishListState
import jp.co.jaldavan.entry.ui.main.store.productdetail.detailViewModel
import jp.co.jaldavan.entry.ui.main.store.search.StoreSearchActivity
import jp.co.jaldavan.entry.ui.previewall.image.ImagePreviewAllActivity
import jp.co.jaldavan.entry.ui.previewall.video.VideoPreviewAllActivity
import jp.co.jaldavan.entry.ui.web.WebActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.Analytics
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication() as EntryApplication

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    /** Taps [name] on the store top and waits for its detail page in the product pager. */
    private fun openDetail(name: String): ProductDetailFragment {
        // Only the host is used; its current fragment must be the store top for the cast to hold.
        val (_, host) = openStore()
        val store = host.current as StoreFragment
        idleUntil { name in texts(store.requireView()) }
        viewWithText(store.requireView(), name)!!.performClick()
        return detailPageIn(store, name)
    }

    private fun detailPageIn(parent: Fragment, name: String): ProductDetailFragment {
        var page: ProductDetailFragment? = null
        idleUntil {
            // The pager appears only after the tap's work runs, so a missing pager means keep
            // waiting, not fail.
            val pager = parent.childFragmentManager.findFragmentByTag("ProductDetailPagerFragment") ?: return@idleUntil false
            // The pager may hold more than one page fragment; the resumed one is the page in
            // front.
            page = pager.childFragmentManager.fragments.filterIsInstance<ProductDetailFragment>().firstOrNull { it.isResumed }
            page?.view?.let { name in texts(it) } == true
        }
        // Non-null here, because the wait ends only once page shows name.
        return page!!
    }

    /** Runs the main looper, its clock moving on so the heart's animations play, until [done]. */
    private fun animateUntil(done: () -> Boolean) = idleUntil {
        // Robolectric's paused main looper does not move its clock on by itself, so each step adds
        // 100 ms to let timed animations progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private fun ProductDetailFragment.heart(): View = requireView().requireViewById(R.id.wish_button)
    /**
     * Reads the state flow's current value without collecting it.
     */
    private fun ProductDetailFragment.state() = detailViewModel().stateFlow.value

    /** Waits until the heart shows [inWishList] and takes taps again. */
    private fun ProductDetailFragment.awaitIdleHeart(inWishList: Boolean) =
        animateUntil { state() == WishListState.Idle(inWishList) && heart().isClickable }
    /**
     * nextStartedActivity takes the intent off the queue, so each call returns the next start or
     * null.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    @Config(qualifiers = "h2000dp")
    fun openProductFromStoreTopInPagerAndSeeItsDetailPage() {
        val page = openDetail("Puzzle Quest")
        val shown = texts(page.requireView())
        assertTrue(shown.containsAll(listOf("In stock", "Puzzle Quest: the catchphrase", "About Puzzle Quest.", "Video 1")))
        val list = page.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { (list.getChildAt(it) as android.view.ViewGroup).getChildAt(0) }
            .first { it is ImageView && it.contentDescription == "http://127.0.0.1/img/s1.png" }.performClick()
        idleUntil { true }
        val gallery = started()
        assertEquals(ImagePreviewAllActivity::class.java.name, gallery.component!!.className)
        // The gallery's screen view names the product whose screenshots it shows.
        Robolectric.buildActivity(ImagePreviewAllActivity::class.java, gallery).setup()
        // The gallery's screen view carries the product id passed along in its intent.
        assertTrue(Analytics.events.contains("screen_view" to mapOf("screen_name" to "image_preview_all", "product_id" to "70000001")))
        viewWithText(page.requireView(), "Video 1")!!.performClick()
        idleUntil { true }
        val video = started()
        assertEquals(VideoPreviewAllActivity::class.java.name, video.component!!.className)
        // The videos go as one string extra that contains the video's id.
        assertTrue(video.getStringExtra("videoList")!!.contains("pqvideo1"))
        viewWithText(page.requireView(), "See in the store")!!.performClick()
        idleUntil { true }
        assertEquals("http://127.0.0.1/store/p1.html", started().getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun wishListHeartTogglesOnTheBackendAndAsksToLogInWhenLoggedOut() {
        // Signed in, so heart taps reach the backend.
        app.nasRepository.setLoggedIn(true)
        val page = openDetail("Puzzle Quest")
        // Robolectric leaves the window's app visibility off, and Lottie plays only on a visible window.
        ReflectionHelpers.callInstanceMethod<Any>(page.requireView().rootView.parent, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        page.awaitIdleHeart(false)
        page.heart().performClick()
        page.awaitIdleHeart(true)
        // One tap adds the product id to the backend list; the second tap removes it again,
        // leaving the list empty.
        assertEquals(listOf("70000001"), backend.wishList())
        page.heart().performClick()
        page.awaitIdleHeart(false)
        assertEquals(emptyList<String>(), backend.wishList())

        // Signed out, a tap opens the login dialog in the page's child fragment manager and leaves
        // the state at Idle(false).
        app.nasRepository.setLoggedIn(false)
        page.heart().performClick()
        idleUntil { page.childFragmentManager.findFragmentByTag("jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment") is DialogFragment }
        assertEquals(WishListState.Idle(false), page.state())
    }

    @Test
    fun failedWishListRequestKeepsTheHeartAndAnimationsOffChangeItAtOnce() {
        // An animator scale of 0 makes animations end at once, so this test needs no clock
        // stepping.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.nasRepository.setLoggedIn(true)
        // The product starts in the backend's wish list, so the page loads as Idle(true).
        backend.state["wishList"] = JsonArray(listOf(JsonPrimitive("70000001")))
        val page = openDetail("Puzzle Quest")
        idleUntil { page.state() == WishListState.Idle(true) }
        // Only removal fails; the tap tries a removal, and the state must return to Idle(true).
        backend.fail("v1/wishlist/remove", 500)
        page.heart().performClick()
        // Waiting on both the request and the state makes sure the failure has come back, not just
        // that the tap is still pending.
        idleUntil { "v1/wishlist/remove" in backend.requests.joinToString() && page.state() == WishListState.Idle(true) }
        assertEquals(listOf("70000001"), backend.wishList())
    }

    @Test
    fun loggedOutHeartIsIdleWithoutAskingTheBackend() {
        val page = openDetail("Puzzle Quest")
        idleUntil { page.state() == WishListState.Idle(false) }
        // Signed out, no wishlist request reaches the backend at all.
        assertEquals(emptyList<String>(), backend.requests.filter { "wishlist" in it })
    }

    @Test
    fun homeRequestsOpenTheProductPagerAndTheStoreSearch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home is the primary fragment of the main nav host, so detailPageIn looks for the pager
        // among home's child fragments.
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        idleUntil { home.view?.let { "New releases: Puzzle Quest" in texts(it) } == true }
        viewWithText(home.requireView(), "New releases: Puzzle Quest")!!.performClick()
        assertNotNull(detailPageIn(home, "Puzzle Quest"))
        home.requireView().requireViewById<View>(R.id.home_search).performClick()
        idleUntil { true }
        assertEquals(StoreSearchActivity::class.java.name, started().component!!.className)
    }
}
