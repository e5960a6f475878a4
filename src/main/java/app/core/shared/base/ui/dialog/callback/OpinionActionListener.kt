package app.core.shared.base.ui.dialog.callback

import android.os.Parcelable

/** A view model that answers a two-button dialog: the positive button (with the dialog's payload) or the negative one. */
interface OpinionActionListener {
    /**
     * The positive button; its payload may be null.
     */
    fun onRestoreState(parcelable: Parcelable?)
    /**
     * The negative button.
     */
    fun onReset()
}
