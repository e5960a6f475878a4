package systemui

import android.view.WindowInsetsController

/** Hidden system bars come back for a moment when the user swipes from the screen's edge. */
fun WindowInsetsController.setImmersiveBehavior() {
    // WindowInsetsController needs API 30; transient bars hide again by themselves.
    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}
