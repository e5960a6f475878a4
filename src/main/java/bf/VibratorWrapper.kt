package bf

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** The device's vibrator. */
class VibratorWrapper(private val context: Context) {
    /** A short buzz of [count] pulses. */
    fun vibrate(count: Int) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        vibrator.vibrate(VibrationEffect.createWaveform(LongArray(count * 2) { 40L }, -1))
    }
}
