package logging

import android.util.Log

/** The app's debug log. */
class Logger {
    fun debug(message: String) {
        // All messages share the tag "Entry", so one logcat filter shows them all.
        Log.d("Entry", message)
    }
}
