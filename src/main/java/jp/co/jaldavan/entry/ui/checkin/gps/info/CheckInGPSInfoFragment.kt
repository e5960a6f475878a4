/*
 * Shows the GPS check-in about dialog and routes both buttons through the view model's action
 * channel. The privacy link sends an OpenPrivacyPolicy action carrying the URL from the view
 * model's app properties, and OK calls onConfirm. The observer opens the URL in webOpener, or
 * dismisses the dialog when a Confirm action arrives. webOpener must be set before the privacy
 * link is tapped.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import web.WebOpener

/** About the GPS check-in: how the location is used, a link to the privacy policy, OK. */
class CheckInGPSInfoFragment : DialogFragment() {
    lateinit var webOpener: WebOpener

    private val viewModel: CheckInGPSInfoViewModel by viewModels()

    /**
     * Overridden so that by viewModels() builds the view model with the application's factory;
     * requireActivity means the view model must not be touched before the fragment is attached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as EntryApplication).viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.check_in_gps_info_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.check_in_gps_info_privacy).setOnClickListener {
            viewModel.actions.send(CheckInGPSInfoViewModel.Action.OpenPrivacyPolicy(viewModel.appProperties.getPrivacyUrl()))
        }
        view.requireViewById<View>(R.id.check_in_gps_info_ok).setOnClickListener { viewModel.onConfirm() }
        // A null privacy URL opens nothing, and any other action is ignored; the observer stops
        // with the view lifecycle.
        viewModel.actions.observeEvent(viewLifecycleOwner) { action ->
            when (action) {
                is CheckInGPSInfoViewModel.Action.OpenPrivacyPolicy ->
                    action.privacyPolicyUrl?.let { webOpener.open(it, getString(R.string.check_in_gps_privacy_policy)) }
                is CheckInGPSInfoViewModel.Action.Confirm -> dismiss()
                else -> Unit
            }
        }
    }

    companion object {
        const val TAG = "check_in_gps_info"
    }
}
