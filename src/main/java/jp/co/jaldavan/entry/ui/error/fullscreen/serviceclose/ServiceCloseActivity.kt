/*
 * Shows the service-close notice with the error code from the intent formatted into the message,
 * and hides both buttons. The base's back handling, which calls finishAffinity, is then the only
 * way out.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen.serviceclose

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.error.fullscreen.FullScreenErrorActivity

/** The service has ended: the notice only; back leaves the app. */
class ServiceCloseActivity : FullScreenErrorActivity() {
    private val viewModel: ServiceCloseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.errorCode.value = errorCode
        title.setText(R.string.service_close_title)
        viewModel.errorMessage.observe(this) { message.text = getString(R.string.full_screen_error_code, it) }
        primaryButton.visibility = View.GONE
        secondaryButton.visibility = View.GONE
    }
}
