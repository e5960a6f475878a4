/*
 * Covers LoginSequenceActivity from the first start to the main screen: the three-page intro and
 * the agreements it stores, login through the account service, how each login failure is routed,
 * and the state machine and router behind it. The test plays the authorization page: it takes the
 * intent the login screen starts for it and feeds that intent's URI back with newIntent as the
 * page's answer. The outcome depends on AccountService.user, which each test sets before the
 * login: null, a banned user, or a normal test user.
 */
package jp.co.jaldavan.entry.ui.loginsequence

import jp.co.jaldavan.entry.appScope
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import event.Status
import errordialog.GenericErrorDialogFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.core.error.ErrorCode
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.bootsequence.BootActivity
import jp.co.jaldavan.entry.ui.error.fullscreen.account.AccountErrorActivity
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceStateMachine.State
import jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment
import jp.co.jaldavan.entry.ui.loginsequence.pager.WelcomePagerFragment
import jp.co.jaldavan.entry.ui.loginsequence.router.LoginRouterViewModel
import jp.co.jaldavan.entry.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.AccountService

@RunWith(RobolectricTestRunner::class)
class LoginSequenceTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
        AccountService.user = AccountService.testUser()
    }

    @After
    fun tearDown() = backend.close()

    private fun toAccountPage(activity: LoginSequenceActivity) {
        // Next then agree leaves the intro on its third page, where login and the main screen are
        // offered.
        click(activity, R.id.intro_next)
        click(activity, R.id.intro_agree)
    }

    /** Starts a login from the app's login dialog on the main screen; the login screen, on its way to the page. */
    private fun loginFromDialog(): ActivityController<LoginSequenceActivity> {
        completeIntro()
        val main = start<FragmentActivity>().get()
        // The dialog is tagged with its class name, which is how it is found again below.
        LoginDialogFragment.newInstance(LoginSequenceType.USE_DIALOG, null).show(main.supportFragmentManager, LoginDialogFragment::class.java.name)
        idleFor(100)
        // The positive button starts the login screen, whose intent is the next one started.
        val dialog = main.supportFragmentManager.findFragmentByTag(LoginDialogFragment::class.java.name) as DialogFragment
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = launch<LoginSequenceActivity>(nextStarted())
        // By the time this returns, the login screen has started the authorization page, so
        // redirect's default argument reads that intent.
        idleFor(200)
        return login
    }

    /** The authorization page's answer, as it comes back to the login screen. */
    private fun redirect(login: ActivityController<LoginSequenceActivity>, data: Uri = nextStarted().data!!) {
        // The default argument is evaluated on each call and takes the next started intent at that
        // moment, so call this only after the page has been started.
        login.newIntent(Intent(Intent.ACTION_VIEW, data))
    }

    @Test
    fun firstStartStepsThroughTheIntroAndGoesOnWithoutLogin() {
        val activity = start<LoginSequenceActivity>().get()
        val pager = activity.requireViewById<ViewPager2>(R.id.view_pager)
        // Page indices run 0, 1, 2, and back returns from page 1 to page 0.
        click(activity, R.id.intro_next)
        assertEquals(1, pager.currentItem)
        click(activity, R.id.intro_back)
        assertEquals(0, pager.currentItem)
        toAccountPage(activity)
        assertEquals(2, pager.currentItem)
        // Agreeing on the intro stores the first agreement and terms version 1.
        assertTrue(app.firstAgreedStorage.isAgreed)
        assertEquals(1, app.serviceTermStorage.agreedVersion)
        click(activity, R.id.intro_use_of_data)
        // The use-of-data link opens its own settings activity.
        assertEquals("jp.co.jaldavan.entry.ui.setting.useofdata.UseOfDataActivity", nextStarted().component?.className)
        click(activity, R.id.intro_info)
        // The pager sits one level down, as the only child of the primary navigation fragment.
        val pagerFragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as WelcomePagerFragment
        assertNotNull(pagerFragment.childFragmentManager.findFragmentByTag("dialog"))
        click(activity, R.id.intro_main_screen)
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        // Going on without login starts main, closes this screen and marks the intro done.
        assertTrue(activity.isFinishing)
        assertTrue(app.introCompletedStorage.isCompleted)
    }

    @Test
    fun loginWithTheAccountServiceGoesOnThroughTheWelcomeToMain() {
        val login = start<LoginSequenceActivity>()
        val activity = login.get()
        toAccountPage(activity)
        click(activity, R.id.intro_login)
        // The loading view is visible while the page is open.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.login_loading).visibility)
        redirect(login)
        // The welcome after login shows the account's nickname and hides the loading view.
        idleLoginUntil { activity.findViewById<View>(R.id.after_login_start) != null }
        assertEquals("Test User", activity.requireViewById<TextView>(R.id.after_login_nickname).text.toString())
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.login_loading).visibility)
        click(activity, R.id.after_login_start)
        // Starting from the welcome opens main and marks the intro done, as the no-login path
        // does.
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        assertTrue(app.nasRepository.isLoggedIn())
        assertTrue(app.introCompletedStorage.isCompleted)
    }

    @Test
    fun secondLoginAfterAClosedAccountPageOrAFailedLoginOpensThePageAgain() {
        val login = start<LoginSequenceActivity>()
        val activity = login.get()
        val loading = activity.requireViewById<View>(R.id.login_loading)
        toAccountPage(activity)
        // The page is closed without signing in: back on the intro.
        AccountService.user = null
        click(activity, R.id.intro_login)
        redirect(login)
        idleLoginUntil { loading.visibility == View.GONE }
        // "Log in" again opens the page again; this login fails (its error dialog).
        AccountService.user = AccountService.testUser()
        click(activity, R.id.intro_login)
        // Each new tap on login opens the page again, shown by the loading view coming back.
        assertEquals(View.VISIBLE, loading.visibility)
        // The returned state no longer matches the one in the page URL, and the login is expected
        // to fail with the error dialog.
        redirect(login, Uri.parse(nextStarted().dataString!!.replace(Regex("state=[^&]*"), "state=forged")))
        idleLoginUntil { activity.supportFragmentManager.findFragmentByTag("GenericErrorDialogFragment") != null }
        (activity.supportFragmentManager.findFragmentByTag("GenericErrorDialogFragment") as GenericErrorDialogFragment).dismiss()
        // And again: the page opens once more and the login goes through.
        click(activity, R.id.intro_login)
        // After the error is dismissed, the third try works like a first one.
        assertEquals(View.VISIBLE, loading.visibility)
        redirect(login)
        idleLoginUntil { activity.findViewById<View>(R.id.after_login_start) != null }
        assertTrue(app.nasRepository.isLoggedIn())
    }

    @Test
    fun loginFromTheDialogInsideTheAppReturnsToTheScreen() {
        val login = loginFromDialog()
        redirect(login)
        // Started from the dialog, the login screen finishes instead of showing the welcome.
        idleLoginUntil { login.get().isFinishing }
        assertTrue(app.nasRepository.isLoggedIn())
        assertEquals("Test User", app.nasRepository.getNaUser().value?.nickname)
        // The login event bus also reports the login.
        assertEquals(Status.LOGGED_IN, app.nasLoginEventBus.loginStatus.value?.status)
    }

    @Test
    fun loginErrorsAreToldApartByTheirCode() {
        // 12: the page was closed; the login screen closes.
        AccountService.user = null
        // Each try starts again from a fresh main screen and dialog.
        var login = loginFromDialog()
        redirect(login)
        idleLoginUntil { login.get().isFinishing }
        assertFalse(app.nasRepository.isLoggedIn())
        // 2: a banned account; its full-screen error.
        AccountService.user = AccountService.testUser().apply { banned = true }
        login = loginFromDialog()
        redirect(login)
        val (screen, beneath) = fullScreenStarted()
        assertEquals(AccountErrorActivity::class.java.name, screen.component?.className)
        // The error screen carries its code as an extra and opens over the boot activity.
        assertEquals(ErrorCode.INVALID_GRANT_FAILED_BANNED, screen.getSerializableExtra("errorCode"))
        assertEquals(BootActivity::class.java.name, beneath.component?.className)
        // Any other code: authorization failed, in the error dialog.
        AccountService.user = AccountService.testUser()
        login = loginFromDialog()
        redirect(login, Uri.parse(nextStarted().dataString!!.replace(Regex("state=[^&]*"), "state=forged")))
        idleLoginUntil { login.get().supportFragmentManager.findFragmentByTag("GenericErrorDialogFragment") != null }
        val dialog = login.get().supportFragmentManager.findFragmentByTag("GenericErrorDialogFragment")!!
        // A forged state gives AUTHORIZATION_FAILED, and dismissing its dialog closes the login
        // screen after a short idle.
        assertEquals(ErrorCode.AUTHORIZATION_FAILED, dialog.requireArguments().getSerializable("errorCode"))
        (dialog as GenericErrorDialogFragment).dismiss()
        idleFor(100)
        assertTrue(login.get().isFinishing)
    }

    @Test
    fun stateMachineShowsTheLoadingScreenWaitsForTheRedirectAndCancelsWhenRestoredOnItsWay() {
        val calls = mutableListOf<String>()
        // Records each action in the order the machine calls it.
        val actions = object : LoginSequenceStateMachine.Actions {
            override fun goToAuthorization() { calls += "goToAuthorization" }
            override fun cancel() { calls += "cancel" }
        }
        val machine = LoginSequenceStateMachine(actions)
        machine.transitionTo(State.WILL_BE_AUTHORIZATION)
        machine.transitionTo(State.GOING_TO_AUTHORIZATION)
        // After both transitions there is exactly one call to start the page.
        assertEquals(listOf("goToAuthorization"), calls)
        // Saves the state while the page is on its way.
        val saved = Bundle().also(machine::save)
        // A machine that has moved on keeps its state; a new one takes the saved one and cancels it.
        machine.restore(Bundle())
        assertEquals(State.GOING_TO_AUTHORIZATION, machine.state)
        // A machine restored on its way cancels and keeps the saved state.
        val restored = LoginSequenceStateMachine(actions).apply { restore(saved) }
        assertEquals(State.GOING_TO_AUTHORIZATION, restored.state)
        assertEquals(listOf("goToAuthorization", "cancel"), calls)
        // With nothing to restore, a new machine stays at INITIALIZED.
        assertEquals(State.INITIALIZED, LoginSequenceStateMachine(actions).apply { restore(null) }.state)
    }

    @Test
    fun routerSendsTheStartToMainOnceTheIntroIsCompletedElseToTheLoginSequence() {
        val router = LoginRouterViewModel(appScope())
        val events = mutableListOf<LoginRouterViewModel.Event>()
        // observeForever needs no lifecycle owner, so every event lands in the list.
        router.events.observeForever { events += it }
        router.route(false)
        router.route(true)
        // false routes to the login sequence and true to main, one event per call in call order.
        assertEquals(listOf(LoginRouterViewModel.Event.ShowLogin.INSTANCE, LoginRouterViewModel.Event.ShowMain.INSTANCE), events)
    }
}
