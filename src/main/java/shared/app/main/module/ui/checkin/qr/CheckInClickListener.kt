package shared.app.main.module.ui.checkin.qr

import android.view.View
import jp.co.jaldavan.entry.ui.checkin.qr.CheckInFragment

/** The QR screen's children button: opens the list of the user's children. */
class CheckInClickListener(private val fragment: CheckInFragment) : View.OnClickListener {
    /**
     * fragment.viewModel is read at click time, not when the listener is made.
     */
    override fun onClick(view: View) = fragment.viewModel.onChildrenClick()
}
