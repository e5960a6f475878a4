/*
 * Shows an alert with a title, a message and two buttons, taking all texts from the arguments, and
 * sends the clicks to a view model that is looked up only when a button is pressed. newInstance
 * packs the texts, the listener's view model class and an optional Parcelable payload into the
 * arguments, so they survive recreation. On a click, listener() finds that class in the parent
 * fragment's view model store. The negative button calls onReset, and the positive button calls
 * onRestoreState with the payload, or with null when none was given.
 */
package jp.co.jaldavan.entry.ui.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.shared.base.ui.dialog.callback.OpinionActionListener

/**
 * A dialog with a title, a message and two buttons. The buttons go to the view model of the class given,
 * taken from the store of the fragment that shows the dialog (on its child fragment manager).
 */
class CommonTwoButtonDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setNegativeButton(args.getString(ARG_NEGATIVE)) { _, _ -> listener()?.onReset() }
            .setPositiveButton(args.getString(ARG_POSITIVE)) { _, _ ->
                listener()?.onRestoreState(BundleCompat.getParcelable(args, ARG_PAYLOAD, Parcelable::class.java))
            }
            .create()
    }

    @Suppress("UNCHECKED_CAST")
    private fun listener(): OpinionActionListener? {
        // newInstance always stores the class, so it is present here. requireParentFragment throws
        // when the dialog was not shown on a fragment's child fragment manager.
        val listenerClass = BundleCompat.getSerializable(requireArguments(), ARG_LISTENER, Class::class.java) as Class<out ViewModel>
        // The provider creates the view model if the store does not hold one yet. If that view
        // model does not implement OpinionActionListener, the result is null and the click only
        // closes the dialog.
        return ViewModelProvider(requireParentFragment())[listenerClass] as? OpinionActionListener
    }

    companion object {
        const val TAG = "CommonTwoButtonDialogFragment"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_NEGATIVE = "negative"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_LISTENER = "listener"
        private const val ARG_PAYLOAD = "payload"

        fun newInstance(
            title: String,
            message: String,
            negativeText: String,
            positiveText: String,
            listenerClass: Class<out ViewModel>,
            payload: Parcelable? = null
        ): DialogFragment = CommonTwoButtonDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_NEGATIVE, negativeText)
                putString(ARG_POSITIVE, positiveText)
                putSerializable(ARG_LISTENER, listenerClass)
                putParcelable(ARG_PAYLOAD, payload)
            }
        }
    }
}
