/*
 * Shows the maintenance notice with a message built from the maintenance repository's error code.
 * The close button goes through the view model, and its event closes the whole task.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen.maintenance

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.error.fullscreen.FullScreenErrorActivity

/** The service is down for maintenance: closing leaves the app. */
class MaintenanceActivity : FullScreenErrorActivity() {
    private val viewModel: MaintenanceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The code comes from the repository, not from the intent the screen was opened with.
        viewModel.errorCode.value = viewModel.maintenanceRepository.errorCode
        title.setText(R.string.maintenance_title)
        viewModel.errorMessage.observe(this) { message.text = getString(R.string.full_screen_error_code, it) }
        primaryButton.setText(R.string.full_screen_error_close)
        primaryButton.setOnClickListener { viewModel.onCloseClick() }
        secondaryButton.visibility = View.GONE
        // finishAffinity closes this activity together with those below it in the task.
        viewModel.events.observe(this) { finishAffinity() }
    }
}
