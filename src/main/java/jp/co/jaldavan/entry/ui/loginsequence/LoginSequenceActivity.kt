/*
 * Runs a login either as the boot intro or as a login asked for from elsewhere. The intro uses a
 * nav host for the welcome pager and the after-login page. The view model drives the screen
 * through two event streams: navigation events set the loading text, and view effects show or hide
 * the loading cover, open the authorization page, navigate, finish the screen or report errors.
 * The authorization page's redirect returns through onNewIntent into login(), and the view model's
 * state is saved and restored through the bundle.
 */
package jp.co.jaldavan.entry.ui.loginsequence

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.navigation.fragment.NavHostFragment
import api.ApiException
import base.BaseActivity
import errordialog.GenericErrorDialogFragment
import errorhandling.ErrorController
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceActivityViewModel.NavigationEvent
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceActivityViewModel.ViewEffect
import nas.NasRepository
import standin.AccountService

/**
 * The login sequence: the intro at the first start ([LoginSequenceType.BOOT]: the welcome pager,
 * then the after-login welcome) or a login asked for by the app's login dialog, which goes straight
 * to the account service. Its loading screen covers the trip to the service's authorization page,
 * whose redirect comes back to this screen.
 */
class LoginSequenceActivity : BaseActivity() {
    private val viewModel: LoginSequenceActivityViewModel by viewModels()
    lateinit var nasRepository: NasRepository
    lateinit var errorController: ErrorController

    private val isBoot get() = viewModel.loginSequenceType == LoginSequenceType.BOOT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_sequence_activity)
        // An intent without the extra counts as BOOT.
        viewModel.loginSequenceType = IntentCompat.getSerializableExtra(intent, EXTRA_TYPE, LoginSequenceType::class.java) ?: LoginSequenceType.BOOT
        // Restores the saved state before any observer is attached, so the first values delivered
        // already reflect it.
        viewModel.restoreState(savedInstanceState)
        val root = requireViewById<View>(R.id.login_sequence_root)
        val loading = requireViewById<View>(R.id.login_loading)
        val loadingText = requireViewById<TextView>(R.id.login_loading_text)
        viewModel.appThemeRedMediator.observe(this) { red ->
            root.setBackgroundColor(getColor(if (red) R.color.splash_background else R.color.login_sequence_background))
        }
        // Creates the nav host only on a fresh boot start; after recreation the fragment manager
        // restores it. commitNow makes it the primary navigation fragment at once, which
        // NavigateToNextScreen relies on.
        if (savedInstanceState == null && isBoot) {
            val host = NavHostFragment.create(R.navigation.login_sequence_navigation)
            supportFragmentManager.beginTransaction().replace(R.id.login_nav_host, host).setPrimaryNavigationFragment(host).commitNow()
        }
        // getContentIfNotHandled yields null once an event was consumed, so a redelivery after
        // recreation does nothing.
        viewModel.events.observe(this) { event ->
            when (event.getContentIfNotHandled()) {
                NavigationEvent.Started -> loadingText.setText(R.string.login_loading)
                NavigationEvent.Completed -> loadingText.setText(R.string.login_completed)
                null -> Unit
            }
        }
        viewModel.viewEffects.observe(this) { event ->
            when (val effect = event.getContentIfNotHandled()) {
                // Covers the screen, opens the authorization page with a freshly built login
                // request, and then moves the view model's state on so that the redirect is
                // expected.
                ViewEffect.ShowLoadingScreen -> {
                    loading.visibility = View.VISIBLE
                    AccountService.openAuthorizationPage(this, nasRepository.createLoginRequest().authorizationUri)
                    viewModel.advanceLoginState()
                }
                // The intro moves from the pager to the after-login page. A login asked for from
                // elsewhere ends here.
                ViewEffect.NavigateToNextScreen -> if (isBoot) {
                    loading.visibility = View.GONE
                    NavHostFragment.findNavController(supportFragmentManager.primaryNavigationFragment!!)
                        .navigate(R.id.action_welcomePagerFragment_to_afterLoginFragment)
                } else {
                    finish()
                }
                // The intro stays on its current page with the cover removed, while other logins
                // close the screen.
                ViewEffect.CloseScreen -> if (isBoot) loading.visibility = View.GONE else finish()
                is ViewEffect.ShowErrorDialog -> {
                    loading.visibility = View.GONE
                    GenericErrorDialogFragment.newInstance(effect.errorCode).show(supportFragmentManager, "GenericErrorDialogFragment")
                }
                is ViewEffect.ShowStopActivity -> errorController.report(ApiException(effect.errorCode))
                null -> Unit
            }
        }
        // A login from the dialog ends with its error dialog.
        supportFragmentManager.setFragmentResultListener(GenericErrorDialogFragment.REQUEST_KEY, this) { _, _ -> if (!isBoot) finish() }
        // A login asked for from elsewhere starts at once on a fresh start, while the intro waits
        // for its pager to ask.
        if (savedInstanceState == null && !isBoot) viewModel.advanceLoginState()
    }

    /** The authorization page's redirect. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without data is ignored; otherwise the redirect is stored before login reads
        // it.
        viewModel.setRedirectUrl(intent.dataString ?: return)
        viewModel.login()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with restoreState in onCreate so the login's progress outlives process death.
        viewModel.saveState(outState)
    }

    companion object {
        private const val EXTRA_TYPE = "loginSequenceType"

        /**
         * The type is stored as a Serializable extra and read back in onCreate.
         */
        fun intent(context: Context, type: LoginSequenceType): Intent =
            Intent(context, LoginSequenceActivity::class.java).putExtra(EXTRA_TYPE, type)
    }
}
