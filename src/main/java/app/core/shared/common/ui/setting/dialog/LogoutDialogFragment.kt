/*
 * Shows a logout confirmation whose positive button starts the logout in the dialog's own view
 * model instead of closing the dialog. From onCreate the fragment watches that view model's state.
 * When the state is LoggedOut, it first calls onLoggedOut on the AccountSettingViewModel of its
 * parent fragment, then dismisses itself. So the dialog must be shown as a child of the fragment
 * that holds that view model.
 */
package app.core.shared.common.ui.setting.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.setting.AccountSettingViewModel
import jp.co.jaldavan.entry.ui.setting.dialog.LogoutDialogFragmentViewModel
import jp.co.jaldavan.entry.ui.setting.dialog.LogoutDialogFragmentViewModel.LogoutState
import kotlinx.coroutines.launch

/** Asks before logging out; once logged out, the settings list (its parent) restarts the app. */
class LogoutDialogFragment : DialogFragment() {
    private val viewModel: LogoutDialogFragmentViewModel by viewModels {
        (requireActivity().application as EntryApplication).viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.uiState.observeEvent(this) { state ->
            if (state is LogoutState.LoggedOut) {
                ViewModelProvider(requireParentFragment())[AccountSettingViewModel::class.java].onLoggedOut()
                dismiss()
            }
        }
    }

    /**
     * A null listener still lets the negative button close the dialog. The positive button's
     * listener can only be replaced in onStart, once the dialog's buttons exist.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.mypage_set_logout_dlg_description)
            .setPositiveButton(R.string.mypage_set_logout, null)
            .setNegativeButton(R.string.cmn_cancel, null)
            .create()

    override fun onStart() {
        super.onStart()
        // The dialog stays until the logout is done, so that it sees the result.
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            viewModel.launch { viewModel.logout() }
        }
    }
}
