package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import jp.co.jaldavan.entry.R

/** Tells the user who doesn't agree that the app can only be used under the new terms. */
class ReAgreeDialogFragment : DialogFragment() {
    /**
     * The OK button only closes the dialog; the dialog sends nothing back to its screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.reagree_dialog_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
