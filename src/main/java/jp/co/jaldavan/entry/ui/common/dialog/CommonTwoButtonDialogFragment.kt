package jp.co.jaldavan.entry.ui.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A question with two answers: keep (the first button) or confirm (the second). The answer goes to
 * the view model of the class given, in the store of the fragment that shows the dialog.
 */
class CommonTwoButtonDialogFragment : DialogFragment() {
    /** What a view model that takes the answer has: confirm, or dismiss (kept, or closed). */
    interface ResultListener {
        fun onConfirm()
        fun onDismiss()
    }

    private var confirmed = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_KEEP), null)
            .setNegativeButton(args.getString(ARG_CONFIRM)) { _, _ ->
                confirmed = true
                listener()?.onConfirm()
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) listener()?.onDismiss()
    }

    @Suppress("UNCHECKED_CAST")
    private fun listener(): ResultListener? {
        val modelClass = BundleCompat.getSerializable(requireArguments(), ARG_RESULT_CLASS, Class::class.java) as Class<ViewModel>?
            ?: return null
        return ViewModelProvider(requireParentFragment())[modelClass] as? ResultListener
    }

    companion object {
        const val TAG = "CommonTwoButtonDialogFragment"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_KEEP = "keep"
        private const val ARG_CONFIRM = "confirm"
        private const val ARG_RESULT_CLASS = "resultClass"
        private const val ARG_EXTRA = "extra"

        fun newInstance(
            title: String,
            message: String,
            keepButton: String,
            confirmButton: String,
            resultViewModelClass: Class<*>?,
            extra: String? = null
        ): DialogFragment = CommonTwoButtonDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_KEEP, keepButton)
                putString(ARG_CONFIRM, confirmButton)
                putSerializable(ARG_RESULT_CLASS, resultViewModelClass)
                putString(ARG_EXTRA, extra)
            }
        }
    }
}
