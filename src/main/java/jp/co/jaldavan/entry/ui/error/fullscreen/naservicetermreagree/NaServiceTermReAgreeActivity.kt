package jp.co.jaldavan.entry.ui.error.fullscreen.naservicetermreagree

import android.os.Bundle
import androidx.activity.viewModels
import event.Status
import event.StatusEvent
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.error.fullscreen.FullScreenErrorActivity
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceActivity
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceType

/**
 * The account service's terms must be agreed to again (on the service's side): retry logs in again
 * and, once that login is through, the app starts again; closing logs out instead.
 */
class NaServiceTermReAgreeActivity : FullScreenErrorActivity() {
    private val viewModel: NaServiceTermReAgreeViewModel by viewModels()
    /**
     * Not saved in the state. After recreation, a login counts only once retry is pressed again.
     */
    private var retried = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title.setText(R.string.na_reagree_title)
        message.setText(R.string.na_reagree_message)
        primaryButton.setText(R.string.na_reagree_retry)
        primaryButton.setOnClickListener { viewModel.onRetryClick() }
        secondaryButton.setText(R.string.full_screen_error_close)
        secondaryButton.setOnClickListener { viewModel.onCloseClick() }
        viewModel.events.observe(this) { event ->
            if (event is NaServiceTermReAgreeViewModel.Event.Retry) {
                // Set before the login starts, so that login's result is accepted.
                retried = true
                // Started as a dialog login: no boot intro.
                startActivity(LoginSequenceActivity.intent(this, LoginSequenceType.USE_DIALOG))
            } else {
                // Any other event, such as close, finishes this screen.
                finish()
            }
        }
        // The bus keeps its last value: only a login after retry counts.
        viewModel.loginEvents.observe(this) { event -> if (retried && (event as StatusEvent).status == Status.LOGGED_IN) finish() }
    }
}
