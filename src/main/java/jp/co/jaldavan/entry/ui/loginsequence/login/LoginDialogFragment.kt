/*
 * Asks the user to log in and, on agreement, starts the login sequence of the type stored in the
 * arguments. Both buttons only send an action to the view model. The observer set up in onCreate
 * then acts: Retry starts the sequence, and every action dismisses the dialog. The view model
 * comes from the application's factory.
 */
package jp.co.jaldavan.entry.ui.loginsequence.login

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceActivity
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceType

/** Asks the user to log in for a feature that needs an account: log in starts the login sequence. */
class LoginDialogFragment : DialogFragment() {
    private val viewModel: LoginDialogFragmentViewModel by viewModels()

    /**
     * viewModels() uses this factory, so the view model is built by the application's factory
     * instead of the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as EntryApplication).viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the fragment itself as owner keeps the observer for the fragment's whole
        // life, not just for the dialog's view.
        viewModel.events.observe(this) { action ->
            if (action is LoginDialogFragmentViewModel.Action.Retry) {
                // newInstance always stores the type, so the non-null assertion holds for dialogs
                // made through it.
                val type = BundleCompat.getSerializable(requireArguments(), ARG_TYPE, LoginSequenceType::class.java)!!
                startActivity(LoginSequenceActivity.intent(requireContext(), type))
            }
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.login_dialog_title)
            .setMessage(R.string.login_dialog_message)
            .setPositiveButton(R.string.login_dialog_login) { _, _ -> viewModel.events.send(LoginDialogFragmentViewModel.Action.Retry.INSTANCE) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> viewModel.events.send(LoginDialogFragmentViewModel.Action.Dismiss.INSTANCE) }
            .create()

    companion object {
        // Also used as the key by newInstance, which ignores its extra argument.
        const val ARG_TYPE = "loginSequenceType"

        /** The dialog for a login sequence of [type] ([extra]: nothing the dialog reads). */
        @JvmStatic
        fun newInstance(type: LoginSequenceType, extra: Any?): DialogFragment =
            LoginDialogFragment().apply { arguments = Bundle().apply { putSerializable(ARG_TYPE, type) } }
    }
}
