package jp.co.jaldavan.entry.ui.main.news.favlist

import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.news.findText
import jp.co.jaldavan.entry.ui.main.news.newsNavHost
import jp.co.jaldavan.entry.ui.main.news.startNewsTab
import jp.co.jaldavan.entry.ui.main.news.waitFor
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Analytics

/** The favourites list of the news feed, opened from the news screen in the main screen's news tab. */
@RunWith(RobolectricTestRunner::class)
class NewsFavListTest {
    /**
     * Replaced in every setUp and closed in tearDown, so each test gets a fresh backend state and
     * request log.
     */
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity
    private val root get() = activity.window.decorView
    /**
     * Null when the news host has no current destination; it is only compared with destination
     * ids, so a null never matches.
     */
    private val destination get() = activity.newsNavHost.navController.currentDestination?.id

    @Before
    fun setUp() {
        backend = startBackend()
        // The first favourite is a tag whose soft-info page the backend serves.
        backend.state["v1/favs"] = Json.parseToJsonElement(
            """{"favList": [{"softTagId": "1001", "softTagName": "Puzzle Quest"}, {"softTagId": "0100EF01", "softTagName": "Kart Racing"}]}"""
        )
        // Events are kept across tests, so clearing them here means the screen_view check sees
        // only this test's events.
        Analytics.events.clear()
    }

    @After
    fun tearDown() = backend.close()

    private fun openFavList() {
        // The button exists only once the news screen is laid out, and requireViewById throws on a
        // missing view, so the test waits first.
        waitFor { activity.findViewById<android.view.View>(R.id.news_fav_list_button) != null }
        activity.requireViewById<android.view.View>(R.id.news_fav_list_button).performClick()
        // Seeing the first favourite's name shows that the list has been filled from v1/favs, not
        // just that the screen opened.
        waitFor { root.findText("Puzzle Quest") != null }
    }

    @Test
    fun listMyFavouritesInTheNewsFeedAndOpenOne() {
        activity = startNewsTab()
        openFavList()
        assertEquals(R.id.newsFeedFavListFragment, destination)
        assertTrue(root.findText("Your favourites") != null && root.findText("Kart Racing") != null)
        assertTrue(Analytics.events.any { it.first == "screen_view" && it.second["screen_name"] == "news_feed_favlist" })

        root.findText("Puzzle Quest")!!.performClick()
        waitFor { destination == R.id.softInfoFragment }
        // The soft-info destination gets the tapped favourite as a JSON string in its "fav"
        // argument. Decoding that string with Fav.serializer() gives the SoftTag built from the
        // first seeded entry, id 1001.
        val fav = activity.newsNavHost.navController.currentBackStackEntry!!.arguments!!.getString("fav")!!
        assertEquals(SoftTag("1001", "Puzzle Quest"), Json.decodeFromString(Fav.serializer(), fav))
        // The soft-info page loads its tag by id, so the request log must show the id that came
        // through the argument.
        waitFor { backend.requests.contains("GET v1/softtags/1001") }
    }

    @Test
    fun favListBackAndNewsTabReselectGoBackToTheNewsScreen() {
        activity = startNewsTab()
        openFavList()
        root.findText("Back")!!.performClick()
        waitFor { destination == R.id.newsFragment }

        openFavList()
        // Reselecting the news tab while the list is shown must also land on the news screen, the
        // same as Back.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.newsRootFragment
        waitFor { destination == R.id.newsFragment }
    }
}
