/*
 * First-use dialog for the GPS check-in that only its two buttons can close. Agree stores the
 * agreement in locationSettingStorage and tells the parent the dialog closed. Decline asks the
 * parent to navigate back. Both then dismiss.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.firstdlg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import checkin.LocationSettingStorage
import event.DialogActionListener
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R

/** The GPS check-in's first-use dialog over the top screen: agreeing is kept, declining leaves the GPS check-in. */
class CheckInGPSFirstDialogFragment : DialogFragment() {
    /**
     * Must be assigned before agree is pressed; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationSettingStorage: LocationSettingStorage

    private val viewModel: CheckInGPSFirstDialogFragmentViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as EntryApplication).viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.check_in_gps_first_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        // Marks the view model loaded as soon as the view exists.
        viewModel.uiState.value = CheckInGPSFirstDialogFragmentViewModel.UiState.Loaded.INSTANCE
        view.requireViewById<View>(R.id.check_in_gps_first_agree).setOnClickListener {
            viewModel.event.send(CheckInGPSFirstDialogFragmentViewModel.Event.Confirmed.INSTANCE)
        }
        view.requireViewById<View>(R.id.check_in_gps_first_decline).setOnClickListener {
            viewModel.event.send(CheckInGPSFirstDialogFragmentViewModel.Event.Dismissed.INSTANCE)
        }
        // The parent is told only if it implements DialogActionListener; otherwise the agreement
        // is still stored and the dialog just closes.
        viewModel.event.observeEvent(viewLifecycleOwner) { event ->
            val listener = parentFragment as? DialogActionListener
            if (event is CheckInGPSFirstDialogFragmentViewModel.Event.Confirmed) {
                locationSettingStorage.isAgreed = true
                listener?.onDialogDismissed()
            } else {
                listener?.navigateBack()
            }
            dismiss()
        }
    }

    companion object {
        /**
         * Fragment-manager tag for this dialog.
         */
        const val TAG = "check_in_gps_first"
    }
}
