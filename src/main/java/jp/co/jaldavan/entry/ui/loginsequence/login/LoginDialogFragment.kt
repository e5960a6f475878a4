package jp.co.jaldavan.entry.ui.loginsequence.login

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceType

/** Asks the user to log in to use a feature. */
class LoginDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.login_dialog_message)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        const val ARG_TYPE = "loginSequenceType"

        @JvmStatic
        fun newInstance(type: LoginSequenceType, extra: Any?): DialogFragment =
            LoginDialogFragment().apply { arguments = Bundle().apply { putSerializable(ARG_TYPE, type) } }
    }
}
