/*
 * Exercises the shared widgets inside real screens against the test backend: the fav heart buttons
 * in a small host fragment, the store's indicator dots and price cards, the header button's press
 * effect, and the chip layout that wraps its children. setUp starts the backend, clears the
 * recorded vibrations and runs BootActivity until it has started its next activity, so every test
 * begins after the boot. Backend data is changed by editing backend.state before the screen that
 * reads it opens. favIds reads the favourites back from that same state.
 */
package jp.co.jaldavan.entry.ui.common

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import base.BaseFragment
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.bootsequence.BootActivity
import jp.co.jaldavan.entry.ui.common.fav.AboutFavDialogFragment
import jp.co.jaldavan.entry.ui.common.fav.FavGroupLayout
import jp.co.jaldavan.entry.ui.common.fav.FavLayout
import jp.co.jaldavan.entry.ui.common.fav.FavViewModel
import jp.co.jaldavan.entry.ui.common.fav.FavViewModel.FavDialogEvent
import jp.co.jaldavan.entry.ui.common.fav.FavedTagGroupLayout
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import jp.co.jaldavan.entry.ui.common.indicator.CommonIndicatorView
import jp.co.jaldavan.entry.ui.common.price.PriceLayout
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.store.current
import jp.co.jaldavan.entry.ui.main.store.openStore
import jp.co.jaldavan.entry.ui.main.store.shelf.StoreShelfDetailFragment
import jp.co.jaldavan.entry.ui.main.store.texts
import jp.co.jaldavan.entry.ui.main.store.viewWithText
import jp.co.jaldavan.entry.ui.setting.AccountSettingActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import le.FavInLog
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
import standin.Vibrator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonWidgetsTest {
    /** Shows fav buttons for two tags the way the app's screens do (the soft-info page, a direct's detail). */
    class FavHostFragment : BaseFragment() {
        /**
         * The view model is scoped to this fragment, so each host gets its own.
         */
        val favViewModel: FavViewModel by viewModels()
        /**
         * Holds every dialog event in arrival order, including the ones that only ask for the
         * login dialog.
         */
        val events = mutableListOf<FavDialogEvent>()

        /**
         * The group itself is the root view, so button(index) can read its children by position.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FavGroupLayout(requireContext(), null)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val group = view as FavGroupLayout
            // Button 0 is 0100AAAA and button 1 is 0100ABCD, in this order.
            val favs = listOf(SoftTag("0100AAAA", "Puzzle"), SoftTag("0100ABCD", "Puzzle Quest"))
            // The availability check is passed as a function, so it is called when needed rather
            // than fixed at bind time.
            group.bindFavs(favs, favViewModel.favorites, { favViewModel.isNasAvailable() }, viewLifecycleOwner)
            // The click hands over the tag, its new checked state and the log entry for it.
            group.setFavClickListener { fav, checked -> favViewModel.onFavButtonClick(fav, checked, FavInLog(fav)) }
            favViewModel.dialogEvent.observeEvent(viewLifecycleOwner) { event ->
                events += event
                if (event is FavDialogEvent.ShowAboutFavDialog) {
                    // The dialog is shown in the child fragment manager under this tag, which is
                    // where the test looks for it.
                    AboutFavDialogFragment.newInstance(event.fav).show(childFragmentManager, "AboutFavDialogFragment")
                }
            }
        }
    }

    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication() as EntryApplication

    @Before
    fun setUp() {
        backend = startBackend()
        // The fav test asserts the exact vibrations, so entries left from an earlier test must be
        // cleared.
        Vibrator.played.clear()
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        // Waits until the boot activity has handed over to another activity.
        idleUntil { shadowOf(boot).nextStartedActivity != null }
    }

    @After
    fun tearDown() {
        backend.close()
    }

    private fun host(): FavHostFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = FavHostFragment()
        // commitNow runs the transaction at once, so the host's view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idleUntil { true }
        return host
    }

    /**
     * The index follows the order of the favs list bound in onViewCreated.
     */
    private fun FavHostFragment.button(index: Int) = (requireView() as ViewGroup).getChildAt(index) as FavLayout

    /**
     * Reads the backend's stored list in stored order, not what the buttons show.
     */
    private fun favIds() = backend.state.getValue("v1/favs").jsonObject.getValue("favList").jsonArray
        .map { it.jsonObject.getValue("softTagId").jsonPrimitive.content }

    @Test
    fun addAndRemoveFavouriteWithHeartButton() {
        val host = host()
        // The favourites received at the start are shown as such.
        assertTrue(host.button(1).isChecked)
        assertFalse(host.button(0).isChecked)
        // Not logged in: the login dialog is asked for, nothing changes.
        host.button(0).performClick()
        idleUntil { host.events.isNotEmpty() }
        // There is exactly one event, and it is the login request.
        assertEquals(FavDialogEvent.LoginRequired, host.events.single())
        assertFalse(host.button(0).isChecked)
        // No POST reached the backend, so nothing was saved.
        assertTrue(backend.requests.none { it == "POST v1/favs" })

        app.nasRepository.setLoggedIn(true)
        // A second tap within half a second is dropped.
        host.button(0).performClick()
        // The clock has not moved since the previous tap, so this tap falls inside the window and
        // no new event is recorded.
        assertEquals(1, host.events.size)
        // Moving the main looper's clock a full second forward puts the next tap outside the
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.button(0).performClick()
        // Both must hold: the backend has stored the new favourite, and this first favourite has
        // brought up the dialog.
        idleUntil { "0100AAAA" in favIds() && host.childFragmentManager.findFragmentByTag("AboutFavDialogFragment") != null }
        assertTrue(host.button(0).isChecked)
        // One vibration was played, recorded as 1.
        assertEquals(listOf(1), Vibrator.played)
        // The first favourite brings the dialog that tells what favourites are; its close button closes it.
        val about = host.childFragmentManager.findFragmentByTag("AboutFavDialogFragment") as DialogFragment
        about.requireView().requireViewById<View>(R.id.about_fav_close).performClick()
        idleUntil { host.childFragmentManager.findFragmentByTag("AboutFavDialogFragment") == null }

        // The clock is moved past the half-second window again, or the removing tap would be
        // dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.button(1).performClick()
        // Waits until the backend and the button agree that the tag is gone.
        idleUntil { "0100ABCD" !in favIds() && !host.button(1).isChecked }
        // 0100EF01, which no button shows, is untouched, and the added tag sits after it.
        assertEquals(listOf("0100EF01", "0100AAAA"), favIds())
    }

    @Test
    fun showPriceDotsAndPressEffectWhereScreensShowThem() {
        // The store top's pickup row shows a dot per collection, the one its snapped card is on lit.
        val store = backend.state.getValue("store").jsonObject
        // Two copies of the first pickup, each with its own id and title, bring the row to three
        // collections. Adding a key that already exists replaces it in the copy.
        val pickups = store.getValue("pickups").jsonArray
        val more = listOf("autumn", "winter").map { JsonObject(pickups[0].jsonObject + ("id" to JsonPrimitive(it)) + ("title" to JsonPrimitive(it))) }
        backend.state["store"] = JsonObject(store + ("pickups" to JsonArray(pickups + more)))
        val (_, host) = openStore()
        idleUntil { viewWithText(host.current!!.requireView(), "Spring picks") != null }
        // The title's parent is the row's list, and the dots are the list's sibling.
        val list = viewWithText(host.current!!.requireView(), "Spring picks")!!.parent as RecyclerView
        val dots = (list.parent as View).requireViewById<CommonIndicatorView>(R.id.shelf_indicator)
        // A negative selectedPage means no page is selected yet.
        idleUntil { dots.selectedPage >= 0 }
        assertEquals(3, dots.childCount)
        // Only the dot at selectedPage is lit; every other dot is not.
        assertEquals((0 until 3).map { it == dots.selectedPage }, (0 until 3).map { dots.getChildAt(it).isSelected })

        // A shelf's full list shows each product's price.
        viewWithText(host.current!!.requireView(), "Ranking")!!.performClick()
        // The shelf opens a detail fragment, so the wait needs both that fragment and its first
        // card.
        idleUntil { (host.current as? StoreShelfDetailFragment)?.view?.let { viewWithText(it, "1. Puzzle Quest") } != null }
        val card = viewWithText(host.current!!.requireView(), "1. Puzzle Quest")!!.parent as View
        // The card's texts in view order: the title, the price with its thousands separator, then
        // the currency label.
        assertEquals(listOf("1. Puzzle Quest", "1,980", app.getString(R.string.store_label_currency)), texts(card))
        assertTrue(card.requireViewById<View>(R.id.card_price) is PriceLayout)

        // The settings header's buttons dim while pressed and act when released.
        val settings = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        idleUntil { true }
        val close = settings.requireViewById<TranslucentEffectButton>(R.id.header_close)
        val now = SystemClock.uptimeMillis()
        close.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The button is at half alpha while held.
        assertEquals(0.5f, close.alpha)
        close.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // On release the close button acts and the activity finishes.
        idleUntil { settings.isFinishing }
    }

    @Test
    fun favedTagChipsWrapOntoRows() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val chips = FavedTagGroupLayout(activity, null)
        repeat(3) { chips.addView(View(activity), ViewGroup.LayoutParams(120, 40)) }
        // The width is fixed at 300 px, and there is no height limit, so the layout picks its own
        // height.
        chips.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        chips.layout(0, 0, 300, chips.measuredHeight)
        // Two chips fit a 300 px row; the third starts the next.
        assertEquals(80, chips.measuredHeight)
        // The chips sit edge to edge with no gap: the second at x 120, the third back at x 0 on
        // the row at y 40.
        assertEquals(listOf(0 to 0, 120 to 0, 0 to 40), (0 until 3).map { chips.getChildAt(it).let { v -> v.left to v.top } })
    }
}
