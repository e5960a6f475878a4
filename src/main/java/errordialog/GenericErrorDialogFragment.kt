/*
 * An error dialog made through newInstance, which stores the ErrorCode as a serializable argument.
 * onCreateDialog reads the code back to format the message, and onDismiss posts an empty result
 * under REQUEST_KEY to the parent fragment manager, so the host hears when the dialog closes.
 */
package errordialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.core.error.ErrorCode

/** Tells the user that something failed, with the error code; its result [REQUEST_KEY] is set when it closes. */
class GenericErrorDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is null if the argument is missing, and the message is then formatted with a null
        // code.
        val errorCode = BundleCompat.getSerializable(requireArguments(), ARG_ERROR_CODE, ErrorCode::class.java)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_dialog_title)
            .setMessage(getString(R.string.error_dialog_message, errorCode?.displayCode))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // parentFragmentManager throws once the fragment is detached, hence the isAdded check.
        if (isAdded) parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle.EMPTY)
    }

    companion object {
        const val REQUEST_KEY = "GenericErrorDialogFragment"
        private const val ARG_ERROR_CODE = "errorCode"

        fun newInstance(errorCode: ErrorCode) = GenericErrorDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_ERROR_CODE, errorCode) }
        }
    }
}
