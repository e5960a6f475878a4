package i3

import android.view.WindowInsetsController

/** What follows hiding the system bars: a swipe shows them for a moment. */
object HideSystemBarsHelper {
    @JvmStatic
    fun afterHide(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
