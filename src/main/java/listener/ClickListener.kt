package listener

import android.view.View
import androidx.fragment.app.DialogFragment

/** A button's tap, by what the button is for: 7 closes the dialog shown before a video presentation. */
class ClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            // For index 7, target must be a DialogFragment or the cast throws. Other indexes do
            // nothing.
            7 -> (target as DialogFragment).dismiss()
        }
    }
}
