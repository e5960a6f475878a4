// Stand-in for the device's vibrator, a device service: it records the patterns played so that a
// test can read them.
package standin

object Vibrator {
    val played = mutableListOf<Int>()

    fun vibrate(pattern: Int) {
        synchronized(played) { played += pattern }
    }
}
