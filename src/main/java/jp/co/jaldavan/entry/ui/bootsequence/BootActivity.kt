/*
 * Shows the splash and starts the boot sequence on a fresh launch, then reacts to its events. A
 * top-screen event asks the login router, with whether the intro was completed. The router's
 * answer starts either the main screen or the login sequence, and this activity finishes. Error
 * events open a generic error dialog, and closing that dialog runs the boot sequence again.
 */
package jp.co.jaldavan.entry.ui.bootsequence

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import base.BaseActivity
import errordialog.GenericErrorDialogFragment
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.bootsequence.BootActivityViewModel.BootEvent
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceActivity
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceType
import jp.co.jaldavan.entry.ui.loginsequence.router.LoginRouterViewModel
import jp.co.jaldavan.entry.ui.main.MainActivity
import standin.PlayServices

/** The launcher: the splash while the boot sequence runs, then the top screen. */
class BootActivity : BaseActivity() {
    private val viewModel: BootActivityViewModel by viewModels()
    private val router: LoginRouterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.boot_activity)
        viewModel.viewEvents.observe(this) { event ->
            when (event) {
                // The router decides from the intro flag; its answer arrives through router.events
                // below.
                BootEvent.NavigateToTop -> router.route((application as EntryApplication).introCompletedStorage.isCompleted)
                BootEvent.ShowLoading -> requireViewById<View>(R.id.progress).visibility = View.VISIBLE
                is BootEvent.OpenErrorDialog -> showErrorDialog(event.errorCode)
                is BootEvent.ShowGooglePlayDialog ->
                    PlayServices.errorDialog(this, event.googlePlayResultCode) { finish() }.show()
            }
        }
        router.events.observe(this) { event ->
            // A push that started the app hands its extras on to the main screen.
            val top = if (event is LoginRouterViewModel.Event.ShowMain) Intent(this, MainActivity::class.java).putExtras(intent)
            else LoginSequenceActivity.intent(this, LoginSequenceType.BOOT)
            startActivity(top)
            // Finishing takes the splash off the back stack, so Back from the top screen does not
            // return here.
            finish()
        }
        viewModel.nasLoginEvents.observe(this) { showErrorDialog(it) }
        // Closing the error dialog tries the boot sequence again.
        supportFragmentManager.setFragmentResultListener(GenericErrorDialogFragment.REQUEST_KEY, this) { _, _ ->
            viewModel.startBootSequence()
        }
        // Only on a fresh create; after recreation the view model survives, so the sequence is not
        // started twice.
        if (savedInstanceState == null) viewModel.startBootSequence()
    }

    private fun showErrorDialog(errorCode: jp.co.jaldavan.entry.core.error.ErrorCode) {
        GenericErrorDialogFragment.newInstance(errorCode).show(supportFragmentManager, "GenericErrorDialogFragment")
    }

    companion object {
        /** Starts the app over, as a new task. */
        @JvmStatic
        fun start(activity: Activity) {
            // NEW_TASK with CLEAR_TASK drops every activity of the current task, so the app
            // restarts from this launcher.
            activity.startActivity(
                Intent(activity, BootActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
