/*
 * Robolectric tests drive the account settings screens end to end against a local backend that is
 * started before each test and closed after it. Each test first runs the boot activity so the
 * app's configuration is cached. It then builds AccountSettingActivity and walks its pages through
 * the navigation host. page() finds the page now shown, row() lays out the recycler view and picks
 * a row by its title, and open() clicks that row and returns whichever page is current afterwards.
 * Assertions read what the code under test leaves behind: started intents, the "entry" shared
 * preferences, recorded analytics events, marketing attributes, and the backend's recorded
 * requests and stored state.
 */
package jp.co.jaldavan.entry.ui.setting

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.core.error.ErrorCode
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.bootsequence.BootActivity
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.setting.useofdata.UseOfDataActivity
import jp.co.jaldavan.entry.ui.web.WebActivity
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import jp.co.jaldavan.entry.ui.error.fullscreen.maintenance.MaintenanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AccountService
import standin.Analytics
import standin.CrashReports
import standin.MarketingCloud

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Assigned fresh in setUp and closed in tearDown, so every test talks to its own backend and
     * must not touch it before setUp runs.
     */
    private lateinit var backend: Backend
    /**
     * A getter rather than a stored value, so each read fetches the application of the Robolectric
     * run that is current at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication() as EntryApplication
    /**
     * These are the same preferences the app writes its settings to; tests read them to check what
     * was kept and edit them to take cached values away.
     */
    private val prefs get() = app.getSharedPreferences("entry", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        backend = startBackend()
        // Analytics events and marketing attributes pile up across calls, so they are emptied
        // here, and collection is switched on so the opt-out test starts from the enabled state.
        Analytics.events.clear()
        Analytics.collectionEnabled = true
        CrashReports.collectionEnabled = true
        MarketingCloud.attributes.clear()
        // The app starts as the launcher does; the boot caches the app's configuration.
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        // Boot counts as finished once it has started another activity; before that point the
        // cached configuration that later pages read may not exist yet.
        idleUntil { shadowOf(boot).nextStartedActivity != null }
    }

    @After
    fun tearDown() {
        backend.close()
    }

    /**
     * setup() takes the activity through create, start and resume, so its navigation host and
     * first page exist before the activity is returned.
     */
    private fun openSettings() = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get().also { idleUntil { true } }

    private fun AccountSettingActivity.page(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.setting_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun Fragment.row(title: Int): View {
        val list = requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured and laid out at a fixed 480 by 2000 size so that its rows are bound
        // as child views before they are searched; a row lying beyond that height would not be
        // among the children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        // Rows are matched on their title text against the string resource, and first() throws
        // when no bound row carries that title.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.setting_row_title).text == getString(title) }
    }

    private fun AccountSettingActivity.open(title: Int): Fragment {
        page().row(title).performClick()
        idleUntil { true }
        // page() is read again after idling because a click that navigates replaces the primary
        // navigation fragment.
        return page()
    }

    /**
     * The cast makes the test fail at once when no child fragment carries that tag.
     */
    private fun Fragment.dialog(tag: String) = childFragmentManager.findFragmentByTag(tag) as DialogFragment

    /**
     * The dialog fragment is expected to build a platform AlertDialog, whose buttons the tests
     * fetch and click.
     */
    private fun DialogFragment.alert() = dialog as AlertDialog

    @Test
    fun openSettingsListAndLeaveIt() {
        val activity = openSettings()
        assertTrue(activity.page() is AccountSettingFragment)
        // The list screen must leave a screen_view with screen name mypage_set as the latest
        // recorded analytics event.
        assertEquals("screen_view" to mapOf("screen_name" to "mypage_set"), Analytics.events.last())
        // Back on a page goes up to the list.
        val push = activity.open(R.string.mypage_set_notice)
        push.requireView().requireViewById<View>(R.id.header_back).performClick()
        idleUntil { activity.page() is AccountSettingFragment }
        // Close leaves the settings.
        activity.page().requireView().requireViewById<View>(R.id.header_close).performClick()
        // Finishing is polled rather than asserted once, because the close may be handled only
        // after the click has returned.
        idleUntil { activity.isFinishing }
    }

    @Test
    fun backOnSettingsListLeavesSettings() {
        val activity = openSettings()
        // On the list page the header back button has no page left to go up to, so it finishes the
        // whole activity.
        activity.page().requireView().requireViewById<View>(R.id.header_back).performClick()
        idleUntil { activity.isFinishing }
    }

    @Test
    fun openSettingsFromHomeAndFromMyPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { true }
        // Home's settings button sends its view model's request for the settings, which opens them.
        main.requireViewById<android.view.View>(R.id.home_settings).performClick()
        idleUntil { true }
        // The start goes through the main activity, so the intent is read from main's own shadow.
        assertEquals(AccountSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        val myPage = jp.co.jaldavan.entry.ui.main.mypage.startMyPage()
        myPage.requireViewById<android.view.View>(R.id.my_page_settings).performClick()
        // This assertion comes straight after the click with no idling, so the my-page button must
        // start the settings activity synchronously.
        assertEquals(AccountSettingActivity::class.java.name, shadowOf(myPage).nextStartedActivity.component?.className)
    }

    @Test
    fun openWebPagesFromSettingsOrErrorDialogWithoutUrl() {
        val activity = openSettings()
        // Each of these rows should open WebActivity with a URL taken from the cached
        // configuration, which the local backend serves at 127.0.0.1.
        val pages = mapOf(
            R.string.mypage_set_account to "http://127.0.0.1/account/settings",
            R.string.other_terms_service_010_title to "http://127.0.0.1/terms",
            R.string.other_privacypolicy_010_title to "http://127.0.0.1/privacy",
            R.string.mypage_set_support to "http://127.0.0.1/support",
        )
        for ((title, url) in pages) {
            activity.open(title)
            // nextStartedActivity pops one intent per read, so each pass of the loop checks only
            // the start caused by its own row.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent.component?.className)
            assertEquals(url, intent.getStringExtra(WebActivity.EXTRA_URL))
        }
        // commit() writes synchronously, so the screen built next already misses the privacy URL;
        // its row must then show the generic error dialog with UNDEFINED_APP_CONFIG and start
        // nothing.
        prefs.edit().remove("cached_privacy_url").commit()
        val second = openSettings()
        second.open(R.string.other_privacypolicy_010_title)
        val dialog = second.page().dialog("GenericErrorDialogFragment")
        assertEquals(ErrorCode.UNDEFINED_APP_CONFIG, dialog.requireArguments().getSerializable("errorCode"))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun pushNotificationSettingsShownChangedKeptAndSystemSettingsOpened() {
        var push = openSettings().open(R.string.mypage_set_notice)
        // The sale switch is tapped on and the account switch off; the sale choice lands in the
        // marketing attributes as the text "true", while the account choice lands in the
        // nas_notification_enabled preference.
        push.row(R.string.mypage_set_notice_sale).requireViewById<View>(R.id.setting_row_switch).performClick()
        push.row(R.string.mypage_set_notice_account).requireViewById<View>(R.id.setting_row_switch).performClick()
        assertEquals("true", MarketingCloud.attributes["isReceivedSale"])
        // The default of true makes this check fail if the key was never written at all.
        assertFalse(prefs.getBoolean("nas_notification_enabled", true))
        // Opened again, the page shows what was kept.
        push = openSettings().open(R.string.mypage_set_notice)
        idleUntil { true }
        assertTrue(push.row(R.string.mypage_set_notice_sale).requireViewById<SwitchCompat>(R.id.setting_row_switch).isChecked)
        // The store switch was never tapped, so off here is its starting value.
        assertFalse(push.row(R.string.mypage_set_notice_store).requireViewById<SwitchCompat>(R.id.setting_row_switch).isChecked)
        assertFalse(push.row(R.string.mypage_set_notice_account).requireViewById<SwitchCompat>(R.id.setting_row_switch).isChecked)
        // The system row opens this app's details page in Android settings, addressed by a
        // package: URI.
        push.row(R.string.mypage_set_notice_system).performClick()
        idleUntil { true }
        val intent = shadowOf(push.requireActivity()).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.action)
        assertEquals("package:jp.co.jaldavan.entry", intent.dataString)
    }

    @Test
    fun vibrationSettingShownChangedAndKept() {
        var page = openSettings().open(R.string.mypage_set_vibration)
        val switch = page.row(R.string.mypage_set_vibration_enabled).requireViewById<SwitchCompat>(R.id.setting_row_switch)
        // Vibration starts enabled, and a single click turns it off in vibratorSettingStorage
        // straight away, without any idling.
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(app.vibratorSettingStorage.isEnabled())
        page = openSettings().open(R.string.mypage_set_vibration)
        idleUntil { true }
        assertFalse(page.row(R.string.mypage_set_vibration_enabled).requireViewById<SwitchCompat>(R.id.setting_row_switch).isChecked)
    }

    @Test
    fun closeOnVibrationPageLeavesSettings() {
        val activity = openSettings()
        activity.open(R.string.mypage_set_vibration).requireView().requireViewById<View>(R.id.header_close).performClick()
        idleUntil { activity.isFinishing }
    }

    @Test
    fun optOutOfDataUseKeptAndAppliedToAnalyticsAndCrashReports() {
        val settings = openSettings()
        settings.open(R.string.other_optout_010_title)
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(UseOfDataActivity::class.java.name, intent.component?.className)
        // Robolectric does not launch the activities an app starts, so the test builds
        // UseOfDataActivity itself from the captured intent.
        val activity = Robolectric.buildActivity(UseOfDataActivity::class.java, intent).setup().get()
        idleUntil { true }
        val switch = activity.requireViewById<SwitchCompat>(R.id.optout_switch)
        // The switch shows opt-in, on by default; turning it off must write use_of_data_opt_in as
        // false and switch off both analytics and crash-report collection, which setUp had turned
        // on.
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(prefs.getBoolean("use_of_data_opt_in", true))
        assertFalse(Analytics.collectionEnabled)
        assertFalse(CrashReports.collectionEnabled)
        activity.requireViewById<View>(R.id.header_close).performClick()
        idleUntil { activity.isFinishing }
    }

    /** Opens the opinion form and fills it: the second type, four stars, a text. */
    private fun openFilledOpinionForm(): Pair<AccountSettingActivity, Fragment> {
        val settings = openSettings()
        val form = settings.open(R.string.mypage_set_opinion)
        form.row(R.string.mypage_set_opinion_type).performClick()
        idleUntil { true }
        // clickOnItem counts from zero, so 1 picks the second type, which the send test expects to
        // arrive as category id 2.
        shadowOf(form.dialog("opinion_type").alert()).clickOnItem(1)
        val rating = form.row(R.string.mypage_set_opinion_rating).requireViewById<RatingBar>(R.id.setting_row_rating)
        // The listener is called directly with fromUser set to true, so the form treats the
        // four-star rating as user input.
        rating.onRatingBarChangeListener.onRatingChanged(rating, 4f, true)
        form.row(R.string.mypage_set_opinion_text).requireViewById<EditText>(R.id.setting_row_text).setText("Works well")
        return settings to form
    }

    /** Send, then the confirm dialog's OK. */
    private fun Fragment.sendOpinion() {
        // Sending takes two steps: the send row opens a confirm MessageDialogFragment, and only
        // that dialog's positive button starts the post.
        row(R.string.mypage_set_opinion_send).performClick()
        idleUntil { true }
        dialog("MessageDialogFragment").alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun sendOpinionToBackendAfterConfirmThenDoneDialog() {
        val (settings, form) = openFilledOpinionForm()
        form.sendOpinion()
        // The done dialog reuses the MessageDialogFragment tag, so the wait also requires the
        // backend to have stored the opinion before it ends.
        idleUntil { backend.state["v1/opinions"] != null && form.childFragmentManager.findFragmentByTag("MessageDialogFragment")?.isAdded == true }
        // single() insists that exactly one opinion was posted.
        val sent = backend.state.getValue("v1/opinions").jsonArray.single().jsonObject
        assertEquals("Works well", sent["opinionText"]?.jsonPrimitive?.content)
        // The chosen type (the second, id 2) is sent, not the rating.
        assertEquals("2", sent["categoryId"]?.jsonPrimitive?.content)
        // The category name sent is the label of the chosen type, not anything the user typed.
        assertEquals("Something does not work", sent["categoryName"]?.jsonPrimitive?.content)
        val done = form.dialog("MessageDialogFragment").alert()
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The done dialog's OK closes the whole settings activity, not just the form.
        idleUntil { settings.isFinishing }
    }

    @Test
    fun failedOpinionPostKeepsTheAppRunningAndTheFormSendable() {
        val (settings, form) = openFilledOpinionForm()
        // Every post to v1/opinions is answered with 503 until recover is called.
        backend.fail("v1/opinions", 503)
        form.sendOpinion()
        // The failure is reported: the maintenance screen opens over the app.
        idleUntil { shadowOf(settings.application).nextStartedActivity?.component?.className == MaintenanceActivity::class.java.name }
        backend.recover("v1/opinions")
        form.sendOpinion()
        // The same form is sent again after recovery; reaching the backend shows the form and its
        // input survived the failed post.
        idleUntil { backend.state["v1/opinions"] != null }
    }

    @Test
    fun leavingOpinionFormWithInputAsksFirst() {
        val settings = openSettings()
        val form = settings.open(R.string.mypage_set_opinion)
        // Any typed text is enough to make leaving the form ask first.
        form.row(R.string.mypage_set_opinion_text).requireViewById<EditText>(R.id.setting_row_text).setText("Half written")
        form.requireView().requireViewById<View>(R.id.header_close).performClick()
        idleUntil { true }
        // Keep editing: the form stays.
        form.dialog("CommonTwoButtonDialogFragment").alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleUntil { true }
        // An identity check: the very same fragment instance is still the page, so the form was
        // not rebuilt.
        assertTrue(settings.page() === form)
        // System back goes through the same confirm dialog as the header close.
        settings.onBackPressedDispatcher.onBackPressed()
        idleUntil { true }
        form.dialog("CommonTwoButtonDialogFragment").alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { settings.page() is AccountSettingFragment }
        // Confirming the exit discarded the input and went back to the list without posting
        // anything.
        assertTrue(backend.state["v1/opinions"] == null)
    }

    @Test
    fun licencesShownInWebViewAndOtherLinksOpenedOutside() {
        val page = openSettings().open(R.string.setting_licenses)
        val webView = page.requireView().requireViewById<WebView>(R.id.license_web_view)
        // The page loads once the white list is there; the list keeps the licences in the web view.
        idleUntil { shadowOf(webView).lastLoadedUrl == LicenseFragment.LICENSES_URL }
        val client = shadowOf(webView).webViewClient
        // Asset URLs return false, so the web view loads them itself; outside URLs return true and
        // are handed to WebActivity instead.
        assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/licenses/apache-2.0.html"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.apache.org/licenses/LICENSE-2.0"))
        idleUntil { true }
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0", shadowOf(app).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun logOutAfterConfirmThenRestartFromBoot() {
        val activity = openSettings()
        // Signed in with the account service: its page's redirect completes the login.
        AccountService.user = AccountService.testUser()
        // The login request made here is the one that must be passed back, together with the
        // redirect data, when login completes.
        val request = app.nasRepository.createLoginRequest()
        AccountService.openAuthorizationPage(activity, request.authorizationUri)
        // A null error means the login went through and a session now exists to log out of.
        assertEquals(null, app.nasRepository.login(shadowOf(activity).nextStartedActivity.data!!, request)?.error)
        activity.open(R.string.mypage_set_logout)
        val dialog = activity.page().dialog("LogoutDialogFragment")
        // The confirm's positive button clears the session token, finishes settings and restarts
        // the app from boot.
        dialog.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }
        assertFalse(app.nasRepository.isLoggedIn())
        assertEquals(null, prefs.getString("nas_session_token", null))
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(BootActivity::class.java.name, restart.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK is tested bit-wise; it ensures no earlier screen stays below
        // the new boot activity.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun opinionWithoutTypeRatingOrTextIsNotSent() {
        val form = openSettings().open(R.string.mypage_set_opinion)
        // Only text is filled in, with no type and no rating, so sending must neither open the
        // confirm dialog nor post anything.
        form.row(R.string.mypage_set_opinion_text).requireViewById<EditText>(R.id.setting_row_text).setText("Only text")
        form.row(R.string.mypage_set_opinion_send).performClick()
        idleUntil { true }
        assertEquals(null, form.childFragmentManager.findFragmentByTag("MessageDialogFragment"))
        // backend.requests holds method-and-path strings, so any POST to v1/opinions starts with
        // this prefix.
        assertTrue(backend.requests.none { it.startsWith("POST v1/opinions") })
    }

}
