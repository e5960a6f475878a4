/*
 * Exercises the news tab's tag search in two steps: the start page, reached from the news search
 * button, then the keyword screen, reached from the start page's search box. openStartPage and
 * openSearch chain these steps and wait for each destination. results reads only the texts shown
 * in the results list. Tests type into the edit text, then wait through waitFor, which moves the
 * main clock on 50 ms per check so delayed work runs. They check the results, the navigation
 * arguments, the backend requests, analytics and the search view model's state. The h1600dp
 * qualifier gives a tall screen, so more rows of the list are laid out.
 */
package jp.co.jaldavan.entry.ui.main.news.search

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.news.findText
import jp.co.jaldavan.entry.ui.main.news.newsNavHost
import jp.co.jaldavan.entry.ui.main.news.startNewsTab
import jp.co.jaldavan.entry.ui.main.news.waitFor
import jp.co.jaldavan.entry.ui.main.news.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Analytics

/** The favourite-tag search in the news tab: its start page with preview tiles and the keyword search, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class NewsSearchTest {
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity
    private val root get() = activity.window.decorView
    /**
     * Read anew on every call, since the controller belongs to whichever activity openStartPage
     * last assigned.
     */
    private val nav get() = activity.newsNavHost.navController

    @Before
    fun setUp() {
        backend = startBackend()
        Analytics.events.clear()
    }

    @After
    fun tearDown() = backend.close()

    /** From the app's main screen: news tab, its search button, the start page. */
    private fun openStartPage() {
        activity = startNewsTab()
        waitFor { activity.findViewById<android.view.View>(R.id.news_search_button) != null }
        activity.requireViewById<android.view.View>(R.id.news_search_button).performClick()
        // Waiting on both the destination and the "Popular tags" text means the page has been
        // navigated to and also filled before the test goes on.
        waitFor { nav.currentDestination?.id == R.id.newsPrevFavSearchFragment && root.findText("Popular tags") != null }
    }

    private fun openSearch(): EditText {
        openStartPage()
        activity.requireViewById<android.view.View>(R.id.news_prev_fav_search_box).performClick()
        waitFor { nav.currentDestination?.id == R.id.newsFavSearchFragment }
        return activity.requireViewById(R.id.news_fav_search_edit_text)
    }

    /**
     * Only views with isShown set count, so hidden views inside the list never reach the compared
     * list.
     */
    private fun results(): List<String> = views(activity.requireViewById<RecyclerView>(R.id.news_fav_search_results))
        .filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    @Test
    fun searchFavouriteTagsByKeyword() {
        val field = openSearch()
        field.setText("puzzle")
        // Waiting on the count lets the search answer arrive before the exact order is checked.
        waitFor { results().size == 2 }
        assertEquals(listOf("Puzzle Quest", "Puzzle Garden"), results())
        root.findText("Puzzle Garden")!!.performClick()
        waitFor { nav.currentDestination?.id == R.id.softInfoFragment }
        // The fav argument is a JSON string; finding the tagId field with 1003 ties it to the
        // tapped "Puzzle Garden" row.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("fav")!!.contains("\"tagId\":\"1003\""))
        // The tag_click event carries the tapped tag together with the keyword typed, here
        // "puzzle".
        assertEquals(mapOf("tag_id" to "1003", "tag_name" to "Puzzle Garden", "keyword" to "puzzle"),
            Analytics.events.last { it.first == "tag_click" }.second)
    }

    @Test
    fun searchRunsFromTwoCharactersAndShorterTextClearsTheResults() {
        val field = openSearch()
        // A single character must not query the backend; waitFor { true } lets one 50 ms clock
        // step run, so any delayed search would have been sent.
        field.setText("k")
        waitFor { true }
        assertTrue(backend.requests.none { it == "GET v1/softtags" })
        field.setText("ka")
        waitFor { results() == listOf("Kart Racing") }
        // Going back below two characters clears the shown results and returns the view model to
        // Loading, not to an empty result.
        field.setText("k")
        waitFor { true }
        assertEquals(emptyList<String>(), results())
        assertEquals(NewsFavSearchViewModel.SearchState.Loading, activity.findViewModel().state.value)
    }

    @Test
    fun aSearchFindingNothingShowsTheEmptyStateAndAFailedOneItsErrorCode() {
        val field = openSearch()
        // "zzz" matches no served tag, so the screen shows its empty-state text.
        field.setText("zzz")
        waitFor { root.findText("No tags found.") != null }
        // From here on the search path answers with status 500, so the next search ends in Error.
        backend.fail("v1/softtags", 500)
        field.setText("pu")
        waitFor { activity.findViewModel().state.value is NewsFavSearchViewModel.SearchState.Error }
        // The expected message is built from the error's displayCode, so the test follows whatever
        // code the view model derives from the 500 answer.
        val code = (activity.findViewModel().state.value as NewsFavSearchViewModel.SearchState.Error).code
        assertTrue(root.findText("The search failed (${code.displayCode}).") != null)
        assertEquals(emptyList<String>(), results())
    }

    /**
     * Precondition: the news host's primary fragment must be the search fragment, or the cast
     * throws. ViewModelProvider(fragment) returns the view model already stored for that fragment,
     * so its state is the one the screen draws.
     */
    private fun MainActivity.findViewModel(): NewsFavSearchViewModel {
        val fragment = newsNavHost.childFragmentManager.primaryNavigationFragment as NewsFavSearchFragment
        return androidx.lifecycle.ViewModelProvider(fragment)[NewsFavSearchViewModel::class.java]
    }
}
