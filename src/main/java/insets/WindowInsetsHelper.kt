package insets

import android.view.WindowInsetsController

object WindowInsetsHelper {
    /** Shown system bars behave as by default again. */
    @JvmStatic
    fun applyShownBarsBehavior(controller: WindowInsetsController) {
        // BEHAVIOR_DEFAULT exists from API 31, so callers must run on API 31 or higher.
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
    }
}
