package jp.co.jaldavan.entry.ui.main.notification

import jp.co.jaldavan.entry.appScope
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import analytics.AnalyticsWrapper
import api.ApiClient
import app.shared.core.base.ui.main.notification.list.adapter.NotificationListAdapter
import backend.Backend
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.news.findText
import jp.co.jaldavan.entry.ui.main.news.views
import jp.co.jaldavan.entry.ui.main.news.waitFor
import jp.co.jaldavan.entry.ui.main.notification.data.ApiNotificationData
import jp.co.jaldavan.entry.ui.main.notification.data.InboxNotificationData
import jp.co.jaldavan.entry.ui.main.notification.detail.NotificationDetailActivity
import jp.co.jaldavan.entry.ui.main.notification.list.NotificationListActivity
import jp.co.jaldavan.entry.ui.main.notification.list.NotificationListObserver
import jp.co.jaldavan.entry.ui.main.notification.list.NotificationListViewModel
import jp.co.jaldavan.entry.ui.main.notification.list.NotificationRepository
import jp.co.jaldavan.entry.ui.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Analytics
import standin.MarketingCloud

/** The notification list and a notification's detail, opened from home, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NotificationListTest {
    private lateinit var backend: Backend
    /**
     * Robolectric's application; activities started through the app context, such as the web pages
     * opened from rows, are read from its shadow.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        Analytics.events.clear()
        // The inbox lives outside the backend and survives between tests, so it is emptied before
        // the two messages are added.
        MarketingCloud.inbox.clear()
        // inbox-1 has a URL and the larger start time, so it sorts above inbox-2 among the normal
        // rows; inbox-2 has no URL.
        MarketingCloud.inbox += MarketingCloud.InboxMessage("inbox-1", "Winter sale", url = "http://127.0.0.1/sale", startDateMillSec = 1795000000000)
        MarketingCloud.inbox += MarketingCloud.InboxMessage("inbox-2", "Thank you", startDateMillSec = 1794000000000)
    }

    @After
    fun tearDown() = backend.close()

    /** Starts the app's main screen and taps [label] (a view with that text, or the view [id]) on home; gives the activity it starts. */
    private fun fromHome(id: Int = 0, label: String? = null): Intent {
        // label wins over id when both are given. With a label, the tap waits for that text to
        // show; with only an id, the view must already exist. With neither, id 0 is looked up and
        // requireViewById throws.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        if (label != null) waitFor { root.findText(label) != null }
        (if (label != null) root.findText(label)!! else main.requireViewById<View>(id)).performClick()
        // Waits until a start is queued on the main activity's shadow; nextStartedActivity then
        // takes it off the queue.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity
    }

    private fun openList(): Activity {
        val intent = fromHome(R.id.home_app_info_list)
        // The list activity is built from the captured intent, so it gets the intent's extras.
        val list = Robolectric.buildActivity(NotificationListActivity::class.java, intent).setup().get()
        // "Thank you" is the last row expected, so seeing it means the list has been drawn down to
        // the inbox rows.
        waitFor { list.window.decorView.findText("Thank you") != null }
        return list
    }

    /** Taps the row showing [subject]. */
    private fun Activity.tap(subject: String) = (window.decorView.findText(subject)!!.parent as View).performClick()

    /**
     * Date views are left out by id, so the list holds only headers and subjects; every TextView
     * in the recycler counts, shown or not.
     */
    private fun texts(activity: Activity) = views(activity.requireViewById(R.id.recycler_view))
        .filterIsInstance<android.widget.TextView>().filter { it.id != R.id.notification_date }.map { it.text.toString() }.toList()

    @Test
    fun readTheNotificationListWithImportantAndNormalSections() {
        val list = openList()
        // Expected order: the important header with two API items, then the normal header with the
        // third API item, then the inbox messages, inbox-1 before inbox-2.
        assertEquals(
            listOf("Important", "Security notice", "Service maintenance", "Notifications", "New features", "Winter sale", "Thank you"),
            texts(list)
        )
        assertTrue(Analytics.events.any { it.first == "screen_view" && it.second["screen_name"] == "appinfo_list" })
        list.window.decorView.findText("Back")!!.performClick()
        // Back finishes the list activity itself.
        assertTrue(list.isFinishing)
    }

    @Test
    fun tapAnInboxItemMarksItReadAndOpensItsUrl() {
        val list = openList()
        list.tap("Winter sale")
        // Only the tapped message is marked read; index 0 is inbox-1, in the order setUp added the
        // messages.
        assertTrue(MarketingCloud.inbox[0].read)
        assertFalse(MarketingCloud.inbox[1].read)
        assertEquals("http://127.0.0.1/sale", shadowOf(app).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
        assertEquals(mapOf("subject" to "Winter sale"), Analytics.events.last { it.first == "notification_tap" }.second)

        // An inbox item without a URL is marked read and opens nothing.
        list.tap("Thank you")
        assertTrue(MarketingCloud.inbox[1].read)
        // The app shadow's queue is empty here because the earlier nextStartedActivity call
        // already took the web intent for "Winter sale".
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun openAnApiItemInTheDetailScreenAndReadIt() {
        val list = openList()
        list.tap("Service maintenance")
        // API items start the detail through the list activity, not the app, so the list's shadow
        // is read here.
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(NotificationDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, intent).setup().get()
        val root = detail.window.decorView
        waitFor { root.findText("The service stops for maintenance on 10 December.") != null }
        assertTrue(root.findText("2026-12-01") != null)

        root.findText("Maintenance details")!!.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("http://127.0.0.1/info/maintenance", shadowOf(app).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
        root.findText("Close")!!.performClick()
        // Close must end by finishing the detail activity; the test waits for that rather than
        // asserting at once.
        waitFor { detail.isFinishing }
    }

    @Test
    fun homeAppInfoRequestOpensItsDetail() {
        // The home card with this text starts the detail activity directly, with no list in
        // between.
        val intent = fromHome(label = "Welcome to the new app")
        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, intent).setup().get()
        waitFor { detail.window.decorView.findText("Welcome to the new app") != null }
        detail.window.decorView.findText("Open link")!!.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("http://127.0.0.1/info/1", shadowOf(app).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun sectionsSplitByPriorityAndSortedWithinEach() {
        // The view model is built directly, only so the adapter can be fed rows without the list
        // screen.
        val viewModel = NotificationListViewModel(appScope(), NotificationRepository(ApiClient(backend.baseUrl)), AnalyticsWrapper())
        val owner = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val adapter = NotificationListAdapter(LayoutInflater.from(owner), owner, viewModel)
        // Pushes the items through NotificationListObserver into the adapter, then reads back its
        // model ids, header and spacer rows included. The later calls expect each push to replace
        // what the adapter held.
        fun ids(vararg items: ApiNotificationData): List<String> {
            NotificationListObserver<List<ApiNotificationData>>(0, adapter).onChanged(items.toList())
            return adapter.models.map { it.id }
        }
        // Only id, priority and start time are set; every other field keeps its default.
        fun item(id: String, priority: Int?, start: Long?) = ApiNotificationData(id, infoPriority = priority, startDateMillSec = start)

        // Higher priority first, then the newer, then the higher id; 0 and no priority are normal, newest
        // first; a negative priority is in neither section.
        assertEquals(
            listOf("important_header", "p3", "p1-new", "p1-b", "p1-a", "normal_header", "new", "zero", "none", "bottom_spacer"),
            ids(item("p1-a", 1, 10), item("none", null, 5), item("p3", 3, 1), item("p1-new", 1, 20), item("zero", 0, 6),
                item("p1-b", 1, 10), item("neg", -1, 50), item("new", null, 30))
        )
        // Only important ones: no normal header and no spacer; nothing: no rows.
        assertEquals(listOf("important_header", "p2"), ids(item("p2", 2, 1)))
        assertEquals(emptyList<String>(), ids())
    }

    @Test
    fun loadsOnceAndShowsAnErrorOnlyForNetworkFailures() {
        val viewModel = NotificationListViewModel(appScope(), NotificationRepository(ApiClient(backend.baseUrl)), AnalyticsWrapper())
        // The first load gives five items: the two inbox messages plus three from the backend.
        viewModel.loadNotifications(1000)
        waitFor { viewModel.loading.value == false && viewModel.refreshing.value == false }
        assertEquals(5, viewModel.notifications.value!!.size)
        assertTrue(viewModel.notifications.value!!.filterIsInstance<InboxNotificationData>().size == 2)
        // A second call on the same view model after a successful load sends no new request, as
        // the count of one below shows.
        viewModel.loadNotifications(1000)
        waitFor { viewModel.loading.value == false }
        assertEquals(1, backend.requests.count { it == "GET v1/notifications" })

        // A server error shows no error state; a network failure with nothing shown does.
        backend.fail("v1/notifications", 500)
        // A new view model is used so that its first load actually reaches the failing path; the
        // 500 answer becomes the second request in the log.
        val failing = NotificationListViewModel(appScope(), NotificationRepository(ApiClient(backend.baseUrl)), AnalyticsWrapper())
        failing.loadNotifications(0)
        waitFor { backend.requests.count { it == "GET v1/notifications" } == 2 && failing.loading.value == false }
        // After the 500 answer, error holds false, not null.
        assertFalse(failing.error.value!!)
        // Closing the backend turns the next load into a network failure.
        backend.close()
        failing.loadNotifications(0)
        waitFor { failing.error.value == true }
    }
}
