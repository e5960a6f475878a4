/*
 * Robolectric tests of the full-screen image and video galleries, in portrait at w400dp and, in
 * one test, in landscape. openGallery navigates the main screen to the software-info page and
 * waits for it to load. It then runs a tap on that page and checks that the started intent names
 * the expected activity class, before building that activity itself. The tests check the starting
 * page, moving by swipe and by thumbnail, logged analytics events, player state on a page change,
 * the landscape indicators, the close buttons, and video paging at its limits.
 */
package jp.co.jaldavan.entry.ui.previewall

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.store.texts
import jp.co.jaldavan.entry.ui.main.store.viewWithText
import jp.co.jaldavan.entry.ui.previewall.image.ImagePreviewAllActivity
import jp.co.jaldavan.entry.ui.previewall.video.VideoPreviewAllActivity
import jp.co.jaldavan.entry.ui.previewall.video.VideoPreviewAllFragment
import jp.co.jaldavan.entry.ui.previewall.view.PreviewAllLandscapeIndicatorView
import jp.co.jaldavan.entry.ui.softinfo.SoftInfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.PlayerState
import qi.FavMapper
import standin.Analytics

/** The full-screen galleries, opened from the software-info page of "Puzzle Quest" (two screenshots, two videos). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class PreviewAllTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Runs every task on the main looper that is due now, without advancing time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the software-info page in the main screen, taps [open] on it and starts the activity it asks for. */
    private fun <A : Activity> openGallery(type: Class<A>, open: (View) -> Unit): A {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The software-info page receives its item as a SoftTag serialized to a JSON string.
        host.navController.navigate(R.id.softInfoFragment, bundleOf("fav" to FavMapper.toJsonString(SoftTag("1001", "Puzzle Quest"))))
        // The "News" text only appears once the page's content has loaded.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? SoftInfoFragment)?.view?.let { "News" in texts(it) } == true }
        open(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        idle()
        // Fails the test if the tap started no activity.
        val intent: Intent = requireNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun openImages(): ImagePreviewAllActivity = openGallery(ImagePreviewAllActivity::class.java) {
        // Taps the second screenshot, so the gallery is expected to open on page 1.
        it.requireViewById<RecyclerView>(R.id.screenshot_recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
    }

    private fun openVideos(): VideoPreviewAllActivity = openGallery(VideoPreviewAllActivity::class.java) {
        requireNotNull(viewWithText(it, "Play the movie")).performClick()
    }

    private fun thumbnail(root: View, list: Int, index: Int) =
        root.requireViewById<RecyclerView>(list).also { it.measure(0, 0); it.layout(0, 0, 1000, 200) }.findViewHolderForAdapterPosition(index)!!.itemView

    private fun litIndicators(indicator: PreviewAllLandscapeIndicatorView): List<Int> {
        // Advances the main looper by one second so that delayed indicator updates run before the
        // dots are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val lit = indicator.context.getColor(R.color.preview_all_indicator_selected)
        // A dot counts as lit when its CardView's default background color equals the selected
        // color.
        return (0 until indicator.childCount).filter { (indicator.getChildAt(it) as CardView).cardBackgroundColor.defaultColor == lit }
    }

    @Test
    fun imageGalleryOpensOnTheTappedScreenshotSwipesFollowsThumbnailsAndCloses() {
        val activity = openImages()
        val root = activity.window.decorView
        val pager = root.requireViewById<ViewPager2>(R.id.image_preview_all_image_view_pager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.preview_all_thumbnail_layout).visibility)
        // In portrait the thumbnails show and the header indicator is hidden.
        assertEquals(View.GONE, root.requireViewById<View>(R.id.image_preview_all_header_linear_layout).visibility)
        assertTrue(Analytics.events.any { it.first == "screen_view" && it.second["screen_name"] == "image_preview_all" })

        pager.currentItem = 0
        idle()
        // Moving the pager logs a page-change event with the new index.
        assertTrue(Analytics.events.contains("image_page_changed" to mapOf<String, Any?>("page" to 0)))
        thumbnail(root, R.id.preview_all_thumbnail_view, 1).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        // The second thumbnail's content description holds the address of the second screenshot's
        // image.
        assertEquals("http://127.0.0.1/img/pq-s2.png", thumbnail(root, R.id.preview_all_thumbnail_view, 1).contentDescription)

        requireNotNull(viewWithText(root, "Close")).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun videoGalleryShowsOnePlayerPerVideoMovesWithThumbnailsAndCloses() {
        val activity = openVideos()
        val root = activity.window.decorView
        val pager = root.requireViewById<ViewPager2>(R.id.video_preview_all_pager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        assertTrue(Analytics.events.any { it.first == "screen_view" && it.second["screen_id"] == 14 })
        // The player view's content description names the first video.
        assertEquals("pqmovie1", root.requireViewById<View>(R.id.video_preview_all_player).contentDescription)

        thumbnail(root, R.id.video_preview_all_thumbnail_list, 1).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as VideoPreviewAllFragment
        // The page left is told, so its player pauses.
        assertEquals(PlayerState.PageChanged(1), fragment.getViewModel().players[0].state.value)
        assertTrue(Analytics.events.contains("video_page_changed" to mapOf<String, Any?>("page" to 1)))

        root.requireViewById<View>(R.id.video_preview_all_portrait_close).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "w1800dp-h1600dp-land")
    fun landscapeShowsThePageIndicatorThatFollowsThePageAndTheHeaderCloses() {
        val images = openImages()
        var root = images.window.decorView
        assertEquals(View.GONE, root.requireViewById<View>(R.id.preview_all_thumbnail_layout).visibility)
        val indicator = root.requireViewById<PreviewAllLandscapeIndicatorView>(R.id.image_preview_all_header_linear_layout)
        assertEquals(View.VISIBLE, indicator.visibility)
        // The indicator measures itself to its own indicatorHeight.
        assertEquals(indicator.indicatorHeight, indicator.measuredHeight)
        // The gallery opened on screenshot 1, so dot 1 is lit first.
        assertEquals(listOf(1), litIndicators(indicator))
        root.requireViewById<ViewPager2>(R.id.image_preview_all_image_view_pager).currentItem = 0
        assertEquals(listOf(0), litIndicators(indicator))
        root.requireViewById<View>(R.id.image_preview_all_arrow_image_view).performClick()
        idle()
        assertTrue(images.isFinishing)

        val videos = openVideos()
        root = videos.window.decorView
        // In landscape the portrait bar is hidden and the page indicator is used.
        assertEquals(View.GONE, root.requireViewById<View>(R.id.video_preview_all_portrait_bar).visibility)
        val pageIndicator = root.requireViewById<PreviewAllLandscapeIndicatorView>(R.id.video_preview_all_page_indicator)
        assertEquals(listOf(0), litIndicators(pageIndicator))
        root.requireViewById<View>(R.id.video_preview_all_landscape_close).performClick()
        idle()
        assertTrue(videos.isFinishing)
    }

    @Test
    fun videoPagingIgnoresTheSamePageAndStopsAtTheLastVideo() {
        val activity = openVideos()
        val pager = activity.window.decorView.requireViewById<ViewPager2>(R.id.video_preview_all_pager)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as VideoPreviewAllFragment
        val viewModel = fragment.getViewModel()
        val logged = Analytics.events.size
        // Asking for the page that is already current is ignored, so no analytics event is added.
        viewModel.onPageChanged(0)
        assertEquals(logged, Analytics.events.size)
        viewModel.onNextPage()
        idle()
        assertEquals(1, pager.currentItem)
        // With two videos, a further next-page call on the last page stays at page 1, both in the
        // pager and in the view model.
        viewModel.onNextPage()
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals(1, viewModel.pageLiveData.value!!.currentPage)
    }
}
