/*
 * Confirmation dialog for hiding a title. The title argument is shown in the message, and each
 * button sends an event through the view model instead of acting directly. The observer is
 * registered in onCreateDialog with the dialog fragment as lifecycle owner. It sets an empty
 * RESULT_CONFIRMED result on the parent fragment manager only for Confirm, and dismisses the
 * dialog for any event.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.hide

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R

/** Asks before a title is hidden from the play records; a confirmation is told to the parent as [RESULT_CONFIRMED]. */
class PlayRecordHideDialogFragment : DialogFragment() {
    private val viewModel: PlayRecordHideDialogViewModel by viewModels {
        (requireActivity().application as EntryApplication).viewModelFactory
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel.events.observeEvent(this) { event ->
            if (event is PlayRecordHideDialogViewModel.Event.Confirm) parentFragmentManager.setFragmentResult(RESULT_CONFIRMED, Bundle())
            dismiss()
        }
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.play_record_hide_message, requireArguments().getString(ARG_TITLE)))
            .setPositiveButton(R.string.play_record_hide) { _, _ -> viewModel.events.send(PlayRecordHideDialogViewModel.Event.Confirm.instance) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> viewModel.events.send(PlayRecordHideDialogViewModel.Event.Cancel.instance) }
            .create()
    }

    companion object {
        /**
         * The parent listens for this key on its child fragment manager; the result Bundle carries
         * nothing.
         */
        const val RESULT_CONFIRMED = "play_record_hide_confirmed"
        private const val ARG_TITLE = "title"

        fun newInstance(title: String) = PlayRecordHideDialogFragment().apply { arguments = bundleOf(ARG_TITLE to title) }
    }
}
