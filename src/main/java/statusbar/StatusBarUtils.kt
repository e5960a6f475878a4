package statusbar

import android.app.Activity
import androidx.annotation.ColorRes

object StatusBarUtils {
    /** Paints the activity's status bar with the colour [colorRes]. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
        // The window takes a resolved colour int, not the resource id.
        activity.window.statusBarColor = activity.getColor(colorRes)
    }
}
