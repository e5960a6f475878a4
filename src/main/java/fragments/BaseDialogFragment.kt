package fragments

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog whose content is hidden until it is ready. */
abstract class BaseDialogFragment : DialogFragment() {
    fun showContent(show: Boolean) {
        // INVISIBLE keeps the content's space, so nothing shifts when it is shown. Nothing happens
        // before the view exists.
        view?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
