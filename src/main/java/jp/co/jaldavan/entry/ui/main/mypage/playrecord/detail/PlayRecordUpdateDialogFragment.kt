package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R

/** Tells when the play records were last updated and that they are updated from the console's data. */
class PlayRecordUpdateDialogFragment : DialogFragment() {
    private val viewModel: PlayRecordUpdateDialogViewModel by viewModels {
        (requireActivity().application as EntryApplication).viewModelFactory
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog's model holds only the app properties; it is made with the dialog.
        viewModel.appPropertiesStorage
        // OK only dismisses the dialog; there is no other action.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.play_record_update_title)
            .setMessage(getString(R.string.play_record_update_message, requireArguments().getString(ARG_DATE)))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val ARG_DATE = "date"

        fun newInstance(date: String) = PlayRecordUpdateDialogFragment().apply { arguments = bundleOf(ARG_DATE to date) }
    }
}
