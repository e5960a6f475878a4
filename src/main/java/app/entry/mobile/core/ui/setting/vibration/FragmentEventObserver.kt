package app.entry.mobile.core.ui.setting.vibration

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import jp.co.jaldavan.entry.ui.setting.vibration.VibrationSettingViewModel.VibrationEvent

/** Answers the vibration page's events for [fragment]: back (confirmed) goes up one page, close leaves the settings. */
class FragmentEventObserver<T : VibrationEvent>(private val fragment: Fragment) : Observer<T> {
    override fun onChanged(value: T) {
        // Two separate checks, so an event matching neither does nothing.
        if (value == VibrationEvent.ConfirmEvent.INSTANCE) fragment.findNavController().navigateUp()
        // Ends the whole activity, not just this page.
        if (value == VibrationEvent.FinishEvent.INSTANCE) fragment.requireActivity().finish()
    }
}
