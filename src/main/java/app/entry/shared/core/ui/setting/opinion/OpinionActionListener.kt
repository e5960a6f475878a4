package app.entry.shared.core.ui.setting.opinion

import android.os.Parcelable
import jp.co.jaldavan.entry.ui.common.dialog.CommonTwoButtonDialogFragment

/** The opinion form's dialogs: the discard dialog's answer, and the type chosen in the type dialog. */
interface OpinionActionListener : CommonTwoButtonDialogFragment.ResultListener {
    fun onItemSelected(item: Parcelable)
}
