package systembars

import android.view.WindowInsetsController
import systemui.setImmersiveBehavior

object SystemBarsHelper {
    /** Hidden system bars come back for a moment when the user swipes from the screen's edge. */
    @JvmStatic
    fun applyHiddenBarsBehavior(controller: WindowInsetsController) = controller.setImmersiveBehavior()
}
