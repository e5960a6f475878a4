/*
 * Robolectric tests of the home tab inside MainActivity. They cover the sections rendered from the
 * backend's v1/home data, the sections shown only to a logged-in user, pull-to-refresh, error
 * reporting, product clicks and the StoreCache, the needsReload rule, and the view-model events
 * that open other screens. Each test gets a fresh backend, and the test clears
 * CrashReports.exceptions. startHome waits until the home screen has either content or a status
 * message. HomeViewModel is fetched from the home fragment itself, so events sent into it in a
 * test reach the same instance the screen observes.
 */
package jp.co.jaldavan.entry.ui.main.home

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import homestate.AppInfoState
import homestate.CheckInState
import homestate.DirectState
import homestate.NewsState
import homestate.PlayRecordState
import homestate.RecommendState
import homestate.UiState
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.repository.store.StoreCache
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import jp.co.jaldavan.entry.ui.web.WebActivity
import jp.co.jaldavan.entry.ui.web.topics.TopicsDetailWebActivity
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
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
import standin.CrashReports

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var backend: Backend
    /**
     * Looked up on each use, so it always refers to the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as EntryApplication

    @Before
    fun setUp() {
        backend = startBackend()
        CrashReports.exceptions.clear()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * In the wait condition && binds tighter than ||: the wait ends when news text is shown, or
     * when a status text is shown and loading is finished, which is the error case.
     */
    private fun startHome(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
        idleUntil { activity.text(R.id.home_news).isNotEmpty() || activity.text(R.id.home_status).isNotEmpty() && !activity.loading() }
    }

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    /**
     * Not loading means loadingState equals UiState.LOADED; the cast fails if homeData holds
     * anything other than a UiState.
     */
    private fun MainActivity.loading() = (viewModel().homeData.value as UiState).loadingState != UiState.LOADED
    /**
     * The home fragment is the outer host's primary navigation fragment; ViewModelProvider scoped
     * to it returns the existing HomeViewModel rather than a new one.
     */
    private fun MainActivity.viewModel(): HomeViewModel {
        val home = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        return ViewModelProvider(home)[HomeViewModel::class.java]
    }
    /**
     * Every child of the home_store row is cast to Button, so any other kind of child view would
     * fail the test.
     */
    private fun MainActivity.products() = requireViewById<LinearLayout>(R.id.home_store).children.map { it as Button }.toList()

    @Test
    fun seeTheHomeScreen() {
        val activity = startHome()
        // These texts come from the backend's default home data, formatted by the screen.
        assertEquals("News: Version 2.0 is out, Maintenance on Friday", activity.text(R.id.home_news))
        assertEquals("App information: Welcome to the new app, Terms updated", activity.text(R.id.home_app_info))
        assertEquals("Played: Puzzle Quest, Kart Racing", activity.text(R.id.home_play_history))
        assertEquals("Today: 1 titles played, 2 check-ins", activity.text(R.id.home_records))
        assertEquals(listOf("New releases: Puzzle Quest", "New releases: Gift Card"), activity.products().map { it.text.toString() })
        // Directs and recommendations are for a logged-in user only.
        assertEquals("", activity.text(R.id.home_directs))
        assertEquals("", activity.text(R.id.home_recommend))
        // backend.requests records "METHOD path" strings; while logged out, home never asks for
        // directs.
        assertFalse("GET v1/directs" in backend.requests)
    }

    @Test
    fun loggedInUserSeesDirectsAndRecommendations() {
        // Logged in before the activity starts, so that the very first load includes directs and
        // recommendations.
        app.nasRepository.setLoggedIn(true)
        val activity = startHome()
        assertEquals("Directs: Summer Direct", activity.text(R.id.home_directs))
        assertEquals("Recommended: Island Life, Space Pilots", activity.text(R.id.home_recommend))
        assertTrue((activity.viewModel().homeData.value as UiState).isLoggedIn)
    }

    @Test
    fun pullToRefreshReloadsHome() {
        val activity = startHome()
        // Replaces only the news array in the served v1/home object: adding a pair to the map
        // overrides that key and leaves every other key as it was.
        backend.state["v1/home"] = JsonObject(backend.state["v1/home"]!!.jsonObject + ("news" to JsonArray(listOf(
            JsonObject(mapOf("appNewsId" to JsonPrimitive("103"), "title" to JsonPrimitive("Festival news")))))))
        val refresh = activity.requireViewById<SwipeRefreshLayout>(R.id.home_refresh)
        // The listener is read from SwipeRefreshLayout's private mListener field by reflection and
        // called directly, as a pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Checked before any idling: onRefresh sets REFRESHING at once.
        assertEquals(UiState.REFRESHING, (activity.viewModel().uiState.value as UiState).loadingState)
        idleUntil { activity.text(R.id.home_news) == "News: Festival news" }
        // When the reload ends, the spinner has been switched off.
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun aPlayedTitleOnHomeOpensThatTitlesRecord() {
        val activity = startHome()
        // Each played title is a Button in home_play_history_items.
        val played = activity.requireViewById<LinearLayout>(R.id.home_play_history_items).children.map { it as Button }.toList()
        assertEquals(listOf("Puzzle Quest", "Kart Racing"), played.map { it.text.toString() })
        // The second button is Kart Racing, so the record page must show Kart Racing and not the
        // first title.
        played[1].performClick()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment).navController
        val title = { activity.window.decorView.findViewById<TextView>(R.id.play_record_detail_title)?.text?.toString() }
        // Waits for both the destination and a non-empty title, because the title is filled in
        // after navigation has finished.
        idleUntil { nav.currentDestination?.id == R.id.playRecordDetailPagerFragment && !title().isNullOrEmpty() }
        assertEquals("Kart Racing", title())
    }

    @Test
    fun homeThatFailsToLoadShowsTheErrorAndReportsIt() {
        // The home request now answers with status 500.
        backend.fail("v1/home", 500)
        val activity = startHome()
        assertEquals("Could not load home. Pull down to try again.", activity.text(R.id.home_status))
        // Exactly one exception is reported for the failed load.
        assertEquals(1, CrashReports.exceptions.size)
    }

    @Test
    fun openAStoreProductFromHome() {
        val activity = startHome()
        val viewModel = activity.viewModel()
        // The first product has a detail page.
        activity.products()[0].performClick()
        // A product with a detail page: its shelf is cached for the detail screen, which is asked for.
        val cached = runBlocking { app.storeCache.observe(StoreCache.CacheKey.Home).first() }!!
        assertEquals("shelf-new", cached.shelfInfo.shelfId)
        assertEquals(listOf("p-1", "p-2"), cached.productList.map { it.id })
        // The click leaves an OpenProductDetail event, holding the chosen product and its shelf,
        // in the view model.
        val request = viewModel.events.value as HomeViewModel.UiEvent.OpenProductDetail
        assertEquals("p-1" to "shelf-new", request.selectedId to request.shelfId)
    }

    @Test
    fun productWithoutDetailOpensItsStorePageOnTheWeb() {
        val activity = startHome()
        // The second product has no detail page: it opens its store URL in WebActivity.
        activity.products()[1].performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("https://store.example/products/2", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
        // Because no detail screen is opened, nothing is written to the cache.
        assertEquals(null, runBlocking { app.storeCache.observe(StoreCache.CacheKey.Home).first() })
    }

    @Test
    fun needsReloadWantsEveryPartAndDirectAndRecommendOnlyWhenLoggedIn() {
        // The array order of parts matches the order of needsReload's parameters.
        val viewModel = startHome().viewModel()
        val all = arrayOf(PlayRecordState(emptyList()), DirectState(emptyList()), RecommendState(recommenddata.HomeRecommendData(emptyList())),
            CheckInState(emptyList()), NewsState(emptyList()), AppInfoState(null, emptyList()))
        // Passes null for the parts at the given indices, as if those parts had not loaded.
        fun needs(vararg missing: Int): Boolean {
            val parts = all.mapIndexed { i, part -> if (i in missing) null else part }
            return viewModel.needsReload(parts[0] as PlayRecordState?, parts[1] as DirectState?, parts[2] as RecommendState?,
                parts[3] as CheckInState?, parts[4] as NewsState?, parts[5] as AppInfoState?)
        }
        // With every part present, no reload is needed.
        assertFalse(needs())
        // Play records, check-ins, news and app information are each needed on their own.
        for (part in listOf(0, 3, 4, 5)) assertTrue(needs(part))
        // While logged out, missing directs and recommendations do not call for a reload.
        assertFalse(needs(1, 2))
        // needsReload reads the login state at call time, so the same view model now demands those
        // two parts as well.
        app.nasRepository.setLoggedIn(true)
        assertTrue(needs(1))
        assertTrue(needs(2))
    }

    @Test
    fun homeRequestsForATopicAVideoAndASoftwareOpenTheirScreens() {
        val activity = startHome()
        activity.viewModel().events.send(HomeViewModel.UiEvent.OpenTopicsDetail("http://127.0.0.1/topics/401"))
        idleUntil { true }
        // The topics screen may be recorded as started on the application or on the activity, so
        // both are checked.
        val topics = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(TopicsDetailWebActivity::class.java.name, topics.component?.className)
        activity.viewModel().events.send(HomeViewModel.UiEvent.OpenNewsVideoPreview("vid-001"))
        idleUntil { true }
        // The video preview is started from the activity with the video id in
        // BUNDLE_KEY_YOUTUBE_ID.
        assertEquals("vid-001", shadowOf(activity).nextStartedActivity.getStringExtra("BUNDLE_KEY_YOUTUBE_ID"))
        activity.viewModel().events.send(HomeViewModel.UiEvent.OpenSoftInfo(SoftTag("1001", "Puzzle Quest")))
        idleUntil { true }
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment).navController
        // Software info is a destination on the outer host, not a separate activity.
        assertEquals(R.id.softInfoFragment, nav.currentDestination?.id)
    }

    @Test
    fun homeRequestsForNewsABeforeDirectDialogTheUpdateInfoAndTheDirectListOpenTheirScreens() {
        val activity = startHome()
        // The first news item has app news id 101.
        activity.requireViewById<LinearLayout>(R.id.home_news_items).getChildAt(0).performClick()
        idleUntil { true }
        assertEquals("101", shadowOf(activity).nextStartedActivity.getStringExtra(AppNewsDetailActivity.EXTRA_APP_NEWS_ID))
        activity.viewModel().events.send(HomeViewModel.UiEvent.OpenBeforeDirectDialog("2024-06-01 23:00"))
        idleUntil { true }
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment).navController
        assertEquals(R.id.beforeDirectDialogFragment, nav.currentDestination?.id)
        // Pops the dialog so that home is the current destination again before the next event.
        nav.popBackStack()
        activity.viewModel().events.send(HomeViewModel.UiEvent.OpenUpdateDialog("2024-05-21"))
        idleUntil { true }
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // The update dialog is not a navigation destination: it is added to the home fragment's
        // child manager under the tag "update_dialog".
        assertTrue(home.childFragmentManager.findFragmentByTag("update_dialog") is jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordUpdateDialogFragment)
        activity.requireViewById<Button>(R.id.home_direct_list).performClick()
        // The direct list button switches to the news tab.
        idleUntil { nav.currentDestination?.id == R.id.newsRootFragment }
    }
}
