/*
 * Builds the GPS check-in top screen. Its header status view is bound to a StateHolder that wraps
 * the location notifier's status flow as LiveData. The about button opens the info dialog, and the
 * history button navigates to the history screen. As a DialogActionListener it hands dialog
 * callbacks to the view model, whose NavigateBack event pops this screen. Location updates are
 * requested on every resume.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.top

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import bindings.CheckInGpsHeaderStatusBinding
import checkin.LocationSettingStorage
import event.DialogActionListener
import jp.co.jaldavan.entry.ui.checkin.gps.firstdlg.CheckInGPSFirstDialogFragment
import jp.co.jaldavan.entry.ui.checkin.gps.info.CheckInGPSInfoFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.gps.top.list.view.CheckInGPSHeaderStatusView
import location.UserLocationNotifier
import shared.app.main.module.ui.checkin.gps.top.StateHolder

/** The GPS check-in top screen (from My Page): the location state in its header, the in-session tab below, the way to the history and the about dialog; the first-use dialog until agreed; location is requested on every resume. */
class CheckInGPSFragment : BaseFragment(R.layout.check_in_gps_fragment), DialogActionListener {
    lateinit var userLocationNotifier: UserLocationNotifier
    lateinit var locationSettingStorage: LocationSettingStorage

    private val viewModel: CheckInGPSViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val header = view.requireViewById<CheckInGPSHeaderStatusView>(R.id.check_in_gps_header)
        // The binding's layout is inflated into the header and tied to the view lifecycle; the
        // cast fails at run time if that layout yields another binding type.
        val binding = CheckInGPSHeaderStatusView.inflateBinding(header, R.layout.check_in_gps_header_status, viewLifecycleOwner) as CheckInGpsHeaderStatusBinding
        // The holder must be set on the header first, because the binding is given the one read
        // back from the header.
        header.stateHolder = StateHolder(userLocationNotifier.status.asLiveData())
        binding.setStateHolder(header.stateHolder)
        view.requireViewById<View>(R.id.check_in_gps_about).setOnClickListener {
            CheckInGPSInfoFragment().show(childFragmentManager, CheckInGPSInfoFragment.TAG)
        }
        // The first-use dialog is shown only on first creation and only while no agreement is
        // stored; after re-creation the fragment manager restores a dialog that is still showing.
        if (savedInstanceState == null && !locationSettingStorage.isAgreed) {
            CheckInGPSFirstDialogFragment().show(childFragmentManager, CheckInGPSFirstDialogFragment.TAG)
        }
        view.requireViewById<View>(R.id.check_in_gps_history).setOnClickListener {
            findNavController().navigate(R.id.action_check_in_gps_fragment_to_check_in_gps_history_fragment)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { view.requireViewById<View>(R.id.check_in_gps_loading).isVisible = it }
        // Any event other than NavigateBack is ignored.
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) { event ->
            if (event == CheckInGPSViewModel.UiEvent.NavigateBack) findNavController().popBackStack()
        }
    }

    // The dialogs over this screen (the first-use dialog) act through the screen's view model.
    override fun navigateBack() = viewModel.navigateBack()

    override fun resetCheckIn() = viewModel.resetCheckIn()

    override fun onDialogDismissed() = viewModel.onDialogDismissed()

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from another screen or app asks for updates again.
        viewModel.requestLocationUpdates()
    }
}
