package bh

import android.view.WindowInsetsController

/** What follows showing the system bars again: they stay until hidden. */
object ShowSystemBarsHelper {
    @JvmStatic
    fun afterShow(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
    }
}
