/*
 * Hands the error code from the intent to the view model and shows the message it formats from
 * that code. The close button goes through the view model, and any event it sends back finishes
 * this screen.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen.account

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.error.fullscreen.FullScreenErrorActivity

/** The account can't be used (e.g. banned): closing logs out and starts the app again. */
class AccountErrorActivity : FullScreenErrorActivity() {
    private val viewModel: AccountErrorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.errorCode.value = errorCode
        title.setText(R.string.account_error_title)
        viewModel.errorMessage.observe(this) { message.text = getString(R.string.full_screen_error_code, it) }
        primaryButton.setText(R.string.full_screen_error_close)
        primaryButton.setOnClickListener { viewModel.onCloseClick() }
        secondaryButton.visibility = View.GONE
        // Any event finishes only this activity, not the activities below it in the task.
        viewModel.events.observe(this) { finish() }
    }
}
