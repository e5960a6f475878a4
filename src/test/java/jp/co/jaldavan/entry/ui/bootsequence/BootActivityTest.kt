/*
 * Runs BootActivity under Robolectric against a backend from startBackend, which is started for
 * each test and closed afterwards. Shared preferences are first set to a user who has finished the
 * intro and has agreed version 1 of the terms. The success test waits for the stored opt-in and
 * the favourites request. It then checks the saved registration, the cached terms URL, the
 * marketing attributes and the start of MainActivity. The two failure tests make the app
 * properties request fail with 500 or 400 and check whether a dialog opens or the error is only
 * reported.
 */
package jp.co.jaldavan.entry.ui.bootsequence

import android.content.Context
import api.ApiException
import backend.Backend
import errordialog.GenericErrorDialogFragment
import jp.co.jaldavan.entry.core.error.ErrorCode
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.CrashReports
import standin.MarketingCloud

@RunWith(RobolectricTestRunner::class)
class BootActivityTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
        // CrashReports.exceptions is shared static state, so it is emptied before each test; the
        // ignore-list test relies on single() finding exactly one entry.
        CrashReports.exceptions.clear()
        // A user past the intro, under the terms in force.
        prefs.edit().putBoolean("intro_completed", true).putInt("service_term_agreed_version", 1).commit()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * This is a getter, so each access asks the current test's application for the "entry"
     * preferences; setUp writes through it before any activity exists.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("entry", Context.MODE_PRIVATE)

    @Test
    fun bootSequenceSavesRegistrationAndOptInThenOpensMain() {
        val activity = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        // The test waits on both the stored opt-in and the favourites request, so the assertions
        // below run only once the sequence has reached both.
        idleUntil { prefs.contains("use_of_data_opt_in") && "GET v1/favs" in backend.requests }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("user-0001", prefs.getString("user_id", null))
        // Before the first agreement the opt-in defaults to true.
        assertEquals(true, prefs.getBoolean("use_of_data_opt_in", false))
        assertEquals("http://127.0.0.1/terms", prefs.getString("cached_terms_url", null))
        assertEquals(setOf("LastOpenAppDate", "LastInformStatusDate", "LastClickDate"), MarketingCloud.attributes.keys)
    }

    @Test
    fun bootCheckErrorOutsideIgnoreListsOpensErrorDialogWithItsCode() {
        // A 500 here is expected to become ErrorCode.SERVER_ERROR, which opens the error dialog
        // and keeps MainActivity from starting.
        backend.fail("v1/app/properties", 500)
        val activity = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("GenericErrorDialogFragment") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("GenericErrorDialogFragment")!!
        assertEquals(ErrorCode.SERVER_ERROR, dialog.requireArguments().getSerializable("errorCode"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun bootCheckErrorInIgnoreListIsOnlyReported() {
        // A 400 becomes BAD_REQUEST. The test expects that error to be reported once as an
        // ApiException, with no dialog and no MainActivity.
        backend.fail("v1/app/properties", 400)
        val activity = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        idleUntil { CrashReports.exceptions.isNotEmpty() }
        assertEquals(ErrorCode.BAD_REQUEST, (CrashReports.exceptions.single() as ApiException).errorCode)
        assertNull(activity.supportFragmentManager.findFragmentByTag(GenericErrorDialogFragment.REQUEST_KEY))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
