/*
 * Builds an alert dialog with the intro's info title and message. Its OK button has no listener,
 * so tapping it just closes the dialog.
 */
package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import jp.co.jaldavan.entry.R

/** The intro's information: what logging in with an account adds. */
class CommonDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.intro_info_title)
            .setMessage(R.string.intro_info_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
