/*
 * Shows the QR check-in help screen. Back calls the view model's onBackClick, and a BackPressed
 * event arriving on the view model's events navigates up. Each resume is passed on to the view
 * model's onResume.
 */
package jp.co.jaldavan.entry.ui.checkin.qr.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import jp.co.jaldavan.entry.R

/** How QR check-in works; Back returns to the QR screen. */
class CheckInQRInfoFragment : BaseFragment() {
    private val viewModel: CheckInQRInfoViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.check_in_qr_info_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.back_button).setOnClickListener { viewModel.onBackClick() }
        // Events of any other type are ignored, and the observer stops with the view lifecycle.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is CheckInQRInfoViewModel.UiEvent.BackPressed) findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
