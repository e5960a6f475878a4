package app.entry.shared.core.ui.setting.opinion

import android.os.Parcelable

/**
 * The opinion form's dialogs: the type chosen in the type dialog, and the discard dialog (a
 * two-button dialog), whose first button keeps the input (dismiss) and whose second quits (confirm).
 */
interface OpinionActionListener : app.core.shared.base.ui.dialog.callback.OpinionActionListener {
    fun onConfirm()
    fun onDismiss()
    fun onItemSelected(item: Parcelable)

    /**
     * The first button keeps the input.
     */
    override fun onReset() = onDismiss()

    /**
     * The payload is ignored, and the second button quits the form.
     */
    override fun onRestoreState(parcelable: Parcelable?) = onConfirm()
}
