package bf

import standin.Vibrator

/** The device's vibrator; [vibrate] plays one of the app's patterns (1: a new favourite). */
class VibratorWrapper {
    /**
     * No user setting is checked here; that is held separately in VibratorSettingStorage.
     */
    fun vibrate(pattern: Int) = Vibrator.vibrate(pattern)
}
