/*
 * A dialog built from four strings that newInstance puts into its arguments. Its positive button
 * reports to the OpinionViewModel held by the parent fragment, so the dialog has to be shown from
 * a child fragment manager, or requireParentFragment throws.
 */
package app.shared.entry.core.ui.setting.opinion

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import jp.co.jaldavan.entry.ui.setting.opinion.OpinionViewModel

/** A message of the opinion form (send? / sent); its first button goes to the form's view model. */
class MessageDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setPositiveButton(args.getString(ARG_POSITIVE)) { _, _ ->
                ViewModelProvider(requireParentFragment())[OpinionViewModel::class.java].onMessageConfirmed()
            }
        // The message is added only when non-empty, so an empty string gives a dialog with just a
        // title.
        args.getString(ARG_MESSAGE)?.takeIf { it.isNotEmpty() }?.let { builder.setMessage(it) }
        // The negative button is likewise skipped for an empty label, leaving one button; its null
        // listener means it only dismisses the dialog.
        args.getString(ARG_NEGATIVE)?.takeIf { it.isNotEmpty() }?.let { builder.setNegativeButton(it, null) }
        return builder.create()
    }

    companion object {
        /**
         * The tag under which the dialog is shown and looked up in the fragment manager.
         */
        const val TAG = "MessageDialogFragment"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"

        @JvmStatic
        fun newInstance(title: String, message: String, positive: String, negative: String): DialogFragment =
            MessageDialogFragment().apply {
                // The strings go into arguments rather than fields because arguments survive the
                // fragment being recreated, and onCreateDialog reads them back from there.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_POSITIVE, positive)
                    putString(ARG_NEGATIVE, negative)
                }
            }
    }
}
