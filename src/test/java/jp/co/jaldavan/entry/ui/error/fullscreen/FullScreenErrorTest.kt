/*
 * Checks that conditions met while the app starts, or errors reported later, open the matching
 * full-screen error activity, and that each screen's buttons act. Before BootActivity is built,
 * the backend's v1/app/properties answer is changed with setProperty or failed with a status.
 * startToFullScreen then reads the intents from fullScreenStarted and asserts both the error
 * screen and the boot activity under it. launch builds the opened intent's activity so the test
 * can press its buttons.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen

import android.content.Intent
import android.widget.TextView
import api.ApiException
import backend.Backend
import event.Status
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.core.error.ErrorCode
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.bootsequence.BootActivity
import jp.co.jaldavan.entry.ui.error.fullscreen.account.AccountErrorActivity
import jp.co.jaldavan.entry.ui.error.fullscreen.maintenance.MaintenanceActivity
import jp.co.jaldavan.entry.ui.error.fullscreen.naservicetermreagree.NaServiceTermReAgreeActivity
import jp.co.jaldavan.entry.ui.error.fullscreen.serviceclose.ServiceCloseActivity
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceActivity
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceType
import jp.co.jaldavan.entry.ui.loginsequence.app
import jp.co.jaldavan.entry.ui.loginsequence.click
import jp.co.jaldavan.entry.ui.loginsequence.completeIntro
import jp.co.jaldavan.entry.ui.loginsequence.fullScreenStarted
import jp.co.jaldavan.entry.ui.loginsequence.idleFor
import jp.co.jaldavan.entry.ui.loginsequence.idleLoginUntil
import jp.co.jaldavan.entry.ui.loginsequence.launch
import jp.co.jaldavan.entry.ui.loginsequence.nextStarted
import jp.co.jaldavan.entry.ui.web.WebActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.AccountService

@RunWith(RobolectricTestRunner::class)
class FullScreenErrorTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
        completeIntro()
        AccountService.user = AccountService.testUser()
    }

    @After
    fun tearDown() = backend.close()

    private fun setProperty(key: String, value: JsonPrimitive) {
        // Merges one key into the stored properties; the others stay, and an existing key is
        // replaced.
        backend.state["v1/app/properties"] = JsonObject(backend.state.getValue("v1/app/properties").jsonObject + (key to value))
    }

    /** Starts the app; the full-screen error it opens, over the start screen. */
    private fun startToFullScreen(screen: Class<*>): Intent {
        // Only the intents matter here, so the boot activity's controller is not kept.
        Robolectric.buildActivity(BootActivity::class.java).setup()
        val (opened, beneath) = fullScreenStarted()
        assertEquals(screen.name, opened.component?.className)
        assertEquals(BootActivity::class.java.name, beneath.component?.className)
        return opened
    }

    /**
     * Reads the text the error screens show, such as the line with the error code.
     */
    private fun message(activity: android.app.Activity) = activity.requireViewById<TextView>(R.id.full_screen_error_message).text.toString()

    @Test
    fun changedTermsOpenTheReAgreeScreenWhereAgreeingClosesIt() {
        // A terms version of 2 counts as changed terms, which sends the start to the re-agree
        // screen.
        setProperty("termsVersion", JsonPrimitive(2))
        val activity = launch<ServiceTermReAgreeActivity>(startToFullScreen(ServiceTermReAgreeActivity::class.java)).get()
        click(activity, R.id.reagree_terms)
        // Reading the terms opens the web screen, with the terms URL and title as extras.
        val terms = nextStarted()
        assertEquals(WebActivity::class.java.name, terms.component?.className)
        assertEquals("http://127.0.0.1/terms", terms.getStringExtra(WebActivity.EXTRA_URL))
        assertEquals("Terms of service", terms.getStringExtra(WebActivity.EXTRA_TITLE))
        click(activity, R.id.reagree_disagree)
        // Disagreeing only shows a dialog under the tag "dialog"; the screen stays open.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("dialog"))
        click(activity, R.id.reagree_agree)
        // Agreeing stores the new version and closes the screen.
        assertEquals(2, app.serviceTermStorage.agreedVersion)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unservedAppVersionOpensTheForcedUpdateWhichOpensTheStorePage() {
        // The test relies on the running app being below version 2, so the app counts as no longer
        // served.
        setProperty("requiredVersion", JsonPrimitive(2))
        val activity = launch<ForcedUpdateActivity>(startToFullScreen(ForcedUpdateActivity::class.java)).get()
        click(activity, R.id.full_screen_error_primary)
        val store = nextStarted()
        // The update button opens the store page as a plain view intent.
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("http://127.0.0.1/store/entry", store.dataString)
        // Back does not lead into the app; it closes the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun maintenanceAnswerOpensTheMaintenanceNoticeWithItsCode() {
        // A 503 on the properties counts as maintenance.
        backend.fail("v1/app/properties", 503)
        val activity = launch<MaintenanceActivity>(startToFullScreen(MaintenanceActivity::class.java)).get()
        assertEquals("Error code: ${ErrorCode.SERVICE_UNAVAILABLE.displayCode}", message(activity))
        click(activity, R.id.full_screen_error_primary)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closedServiceOpensTheServiceClosedNotice() {
        // closed set to true counts as the service being shut.
        setProperty("closed", JsonPrimitive(true))
        val activity = launch<ServiceCloseActivity>(startToFullScreen(ServiceCloseActivity::class.java)).get()
        assertEquals("Error code: ${ErrorCode.SERVICE_CLOSED.displayCode}", message(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannedAccountOpensTheAccountErrorWhoseCloseLogsOut() {
        // The error is reported straight to the error controller, with no boot, and the activity
        // beneath is not checked here.
        app.errorController.report(ApiException(ErrorCode.INVALID_GRANT_FAILED_BANNED))
        val (opened, _) = fullScreenStarted()
        val activity = launch<AccountErrorActivity>(opened).get()
        assertEquals("Error code: ${ErrorCode.INVALID_GRANT_FAILED_BANNED.displayCode}", message(activity))
        click(activity, R.id.full_screen_error_primary)
        // The close button logs out before finishing.
        assertEquals(Status.LOGGED_OUT, app.nasLoginEventBus.loginStatus.value?.status)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun accountTermsOwedOpenTheAccountReAgreeWhoseRetryLogsInAgain() {
        // The account side still owes the terms, so the login ends on the account re-agree screen.
        AccountService.user = AccountService.testUser().apply { termsAgreed = false }
        val login = launch<LoginSequenceActivity>(LoginSequenceActivity.intent(app, LoginSequenceType.USE_DIALOG))
        // Waits for the login screen to start the authorization page, then sends that intent's URI
        // back as the redirect.
        idleFor(200)
        login.newIntent(Intent(Intent.ACTION_VIEW, nextStarted().data))
        val (opened, _) = fullScreenStarted()
        assertEquals(NaServiceTermReAgreeActivity::class.java.name, opened.component?.className)
        val activity = launch<NaServiceTermReAgreeActivity>(opened).get()
        // The retry button starts a new login sequence.
        click(activity, R.id.full_screen_error_primary)
        // The user has agreed on the account service's side meanwhile.
        AccountService.user!!.termsAgreed = true
        // The retry runs the same steps: the page is started, and its URI is sent back.
        val retry = launch<LoginSequenceActivity>(nextStarted())
        idleFor(200)
        retry.newIntent(Intent(Intent.ACTION_VIEW, nextStarted().data))
        // The re-agree screen closes once the retried login has gone through.
        idleLoginUntil { activity.isFinishing }
        assertTrue(app.nasRepository.isLoggedIn())
    }
}
