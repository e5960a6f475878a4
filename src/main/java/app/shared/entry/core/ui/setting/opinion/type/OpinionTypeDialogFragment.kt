/*
 * Shows the opinion types from a string array as a picker and hands the tapped one to the
 * OpinionViewModel of the parent fragment.
 */
package app.shared.entry.core.ui.setting.opinion.type

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.setting.opinion.OpinionType
import jp.co.jaldavan.entry.ui.setting.opinion.OpinionViewModel

/** The list of opinion types; the one chosen goes to the opinion form's view model. */
class OpinionTypeDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A type's id is its position plus one, so the first entry gets id 1 and the third id 3;
        // reordering the array changes the ids sent.
        val names = resources.getStringArray(R.array.mypage_set_opinion_types)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.mypage_set_opinion_type)
            .setItems(names) { _, which ->
                ViewModelProvider(requireParentFragment())[OpinionViewModel::class.java]
                    .onItemSelected(OpinionType(which + 1L, names[which]))
            }
            .create()
    }
}
