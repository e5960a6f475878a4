package jp.co.jaldavan.entry.ui.softinfo.preview

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.news.advance
import jp.co.jaldavan.entry.ui.main.news.findText
import jp.co.jaldavan.entry.ui.main.news.newsNavHost
import jp.co.jaldavan.entry.ui.main.news.startNewsTab
import jp.co.jaldavan.entry.ui.main.news.waitFor
import jp.co.jaldavan.entry.ui.softinfo.preview.pager.image.ImageState
import jp.co.jaldavan.entry.ui.softinfo.preview.pager.image.ImageStateHandler
import jp.co.jaldavan.entry.ui.softinfo.preview.pager.image.view.SoftInfoPreviewImageIndicatorContainerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import player.PlayerState
import standin.Analytics

/** The software preview carousel opened from the news tab's tag search, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SoftInfoPreviewTest {
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity
    private val root get() = activity.window.decorView
    private val nav get() = activity.newsNavHost.navController
    /**
     * Read again on each use: the current destination of the news NavHost's child fragment
     * manager, cast to the carousel, so it throws once another destination such as the software
     * page is on top.
     */
    private val carousel get() = activity.newsNavHost.childFragmentManager.primaryNavigationFragment as SoftInfoPreviewFragment
    /**
     * ViewModelProvider on the carousel returns the instance already kept in that fragment's
     * store, not a new one.
     */
    private val viewModel get() = ViewModelProvider(carousel)[SoftInfoPreviewViewModel::class.java]

    @Before
    fun setUp() {
        backend = startBackend()
        // Analytics is one object for the whole process, so without this, events from an earlier
        // test could satisfy the last-event lookups below.
        Analytics.events.clear()
    }

    @After
    fun tearDown() = backend.close()

    /** From the main screen's news tab: the search's start page, with every tile of the kind [config] (1 images, 3 movies), then the tile [tile]. */
    private fun openCarousel(config: Int, tile: String) {
        (RuntimeEnvironment.getApplication() as EntryApplication).appPropertiesStorage.preferences.edit().putInt("cached_app_config", config).commit()
        activity = startNewsTab()
        // The news tab comes up asynchronously; requireViewById would throw if it ran before the
        // button exists.
        waitFor { activity.findViewById<View>(R.id.news_search_button) != null }
        activity.requireViewById<View>(R.id.news_search_button).performClick()
        waitFor { root.findText(tile) != null }
        root.findText(tile)!!.performClick()
        // The page fragments attach after the navigation, so waiting only for the destination
        // could leave page() returning null or a fragment with no view yet.
        waitFor { nav.currentDestination?.id == R.id.softInfoPreviewFragment && page(pager().currentItem)?.view != null }
    }

    private fun pager() = carousel.requireView().requireViewById<ViewPager2>(R.id.soft_info_preview_pager)

    /**
     * FragmentStateAdapter tags each page fragment "f" plus its item id; this matches the position
     * only while item ids are positions.
     */
    private fun page(index: Int): Fragment? = carousel.childFragmentManager.findFragmentByTag("f$index")

    /**
     * The cast throws for a page whose entry is not an ImageStateHandler.
     */
    private fun handler(index: Int) = viewModel.imageStateHandlers[index] as ImageStateHandler

    @Test
    fun swipeThroughSoftwarePreviewsAndOpenASoftwaresPage() {
        openCarousel(1, "Kart Racing: images")
        // The carousel opens at the tapped tile's position, index 1, which the preview_tap event
        // reports as rank 2.
        assertEquals(1, pager().currentItem)
        assertEquals(mapOf("kind" to "image", "url" to "http://127.0.0.1/img/kr-s1.png", "id" to "p2", "tag_name" to "switch-digital", "rank" to 2),
            Analytics.events.last { it.first == "preview_tap" }.second)
        // Jumps without animation, so page 3 is created without a settling scroll across the pages
        // between.
        pager().setCurrentItem(3, false)
        waitFor { page(3)?.view?.findText("Puzzle Quest 1.1 is out.") != null }
        page(3)!!.requireView().requireViewById<View>(R.id.soft_info_preview_page_open).performClick()
        waitFor { nav.currentDestination?.id == R.id.softInfoFragment }
        // The software page gets the favourite as a JSON string under "fav"; only its tag id is
        // checked.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("fav")!!.contains("\"tagId\":\"1001\""))
        // A text preview opens its software as a topic (2).
        assertEquals(mapOf("tag_id" to "1001", "tag_name" to "Puzzle Quest", "area" to 4, "position" to 2),
            Analytics.events.last { it.first == "feed_tag_view" }.second)
    }

    @Test
    fun openASoftwaresPageFromAnImageTileWhoseButtonIsOnThePage() {
        openCarousel(1, "Kart Racing: images")
        val page = page(1)!!.requireView()
        // The indicator row takes its own height, so the image, the texts and the button below it stay on the page.
        assertEquals(RuntimeEnvironment.getApplication().resources.getDimensionPixelSize(R.dimen.soft_info_preview_indicator_height),
            page.requireViewById<View>(R.id.soft_info_preview_page_indicator).height)
        assertTrue(page.findText("Race with friends.") != null)
        val open = page.requireViewById<View>(R.id.soft_info_preview_page_open)
        // The button must be on screen and end within the page's own height, not pushed below it
        // by the image and texts.
        assertTrue(open.getGlobalVisibleRect(Rect()) && open.bottom <= page.height)
        open.performClick()
        waitFor { nav.currentDestination?.id == R.id.softInfoFragment }
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("fav")!!.contains("\"tagId\":\"1002\""))
    }

    @Test
    fun theSlideshowFreezesWhileDraggedAndStaysPausedWhenItsPageIsLeft() {
        openCarousel(1, "Puzzle Quest: images")
        // Captured before leaving: after the click below, the carousel getter no longer resolves
        // to SoftInfoPreviewFragment, so the class's own handler() would fail.
        val viewModel = viewModel
        fun handler(index: Int) = viewModel.imageStateHandlers[index] as ImageStateHandler
        val shown = handler(0).state.value.imageIndex
        assertEquals(ImageState.Running(shown), handler(0).state.value)
        // The assertions show scroll state 2 stopping the slideshow as Scrolling with its image
        // kept, and state 3 resuming it at that same image.
        viewModel.onPagerScrollStateChanged(2)
        assertEquals(ImageState.Stopped.Scrolling(shown), handler(0).state.value)
        viewModel.onPagerScrollStateChanged(3)
        assertEquals(ImageState.Running(shown), handler(0).state.value)
        // Leaving the carousel pauses the slideshow and keeps its image; the carousel's idle state does not restart it.
        page(0)!!.requireView().requireViewById<View>(R.id.soft_info_preview_page_open).performClick()
        waitFor { nav.currentDestination?.id == R.id.softInfoFragment }
        val paused = handler(0).state.value as ImageState.Stopped.Paused
        // The paused image index is also stored in the view model's handle under a key per page.
        assertEquals(paused.imageIndex, viewModel.handle.get<Int>("imageIndex_0"))
        viewModel.onPagerScrollStateChanged(3)
        assertEquals(paused, handler(0).state.value)
    }

    @Test
    fun theSlideshowMovesOnWhenAnImagesBarHasFilledAndStopsAtTheLast() {
        openCarousel(1, "Puzzle Quest: images")
        val indicator = page(0)!!.requireView().requireViewById<SoftInfoPreviewImageIndicatorContainerView>(R.id.soft_info_preview_page_indicator)
        // Two bars and the space between them.
        assertEquals(3, indicator.childCount)
        // The slideshow moves from image 0 to image 1 by itself once the first bar has filled.
        waitFor { handler(0).state.value == ImageState.Running(1) }
        // The image view's content description holds the URL of the image shown, here the second
        // of the tag's images.
        assertEquals("http://127.0.0.1/img/pq-s2.png", page(0)!!.requireView().requireViewById<View>(R.id.soft_info_preview_page_image).contentDescription)
        // Advancing another 6000 leaves the index at 1: with two images, the slideshow stops at
        // the last one.
        advance(6000)
        assertEquals(ImageState.Running(1), handler(0).state.value)
    }

    @Test
    fun eachMoviePageKeepsItsOwnPlaybackStateAndDraggingPausesIt() {
        openCarousel(3, "Puzzle Quest: movie")
        val play = page(0)!!.requireView().requireViewById<View>(R.id.soft_info_preview_page_play)
        play.performClick()
        waitFor { page(0)!!.requireView().findText("Puzzle Quest trailer: playing") != null }
        assertEquals(PlayerState.Player("PLAYING"), viewModel.getPlayerStateLiveData(0)!!.value)
        // Playing page 0 leaves page 1's own controller paused, so each page has its own playback
        // state.
        assertEquals(PlayerState.Player("PAUSED"), viewModel.playerControllers[1].let { (it as player.PlayerController).playerState.value })
        // The same scroll state that freezes the image slideshow pauses the playing movie.
        viewModel.onPagerScrollStateChanged(2)
        waitFor { page(0)!!.requireView().findText("Puzzle Quest trailer: paused") != null }
    }
}
