/*
 * Fills the full-screen error frame with the forced-update texts and hides the second button. The
 * update button goes through the view model, which answers either with a store URL, opened through
 * ACTION_VIEW, or with an error code, shown in the generic error dialog.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import errordialog.GenericErrorDialogFragment
import jp.co.jaldavan.entry.R

/** The app version is no longer served: update from the store page. */
class ForcedUpdateActivity : FullScreenErrorActivity() {
    private val viewModel: ForcedUpdateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first: it inflates the layout and fills the title, message and
        // button fields used below.
        super.onCreate(savedInstanceState)
        title.setText(R.string.forced_update_title)
        message.setText(R.string.forced_update_message)
        primaryButton.setText(R.string.forced_update_button)
        primaryButton.setOnClickListener { viewModel.onUpdateClick() }
        secondaryButton.visibility = View.GONE
        viewModel.eventChannel.observe(this) { event ->
            when (event) {
                is ForcedUpdateViewModel.Event.GoToPlayStore -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                is ForcedUpdateViewModel.Event.OpenErrorDialog ->
                    GenericErrorDialogFragment.newInstance(event.errorCode).show(supportFragmentManager, "GenericErrorDialogFragment")
            }
        }
    }
}
